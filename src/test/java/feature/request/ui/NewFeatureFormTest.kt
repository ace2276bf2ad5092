/*
 * Checks that the new-feature presenter fills its view with the email and name held by
 * SessionIdProvider. The test sets up the core context first and builds a view that only records
 * the two values. It then polls the main looper until both arrive, because the presenter fills the
 * form asynchronously. The stop method resets the SDK state that the test set.
 */
package feature.request.ui

import android.os.Looper
import app.api.AppContext
import app.api.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.forgetTheSdk
import user.SessionIdProvider

@RunWith(RobolectricTestRunner::class)
class NewFeatureFormTest {
    @After
    fun stop() = forgetTheSdk()

    @Test
    fun theFormIsFilledWithTheIdentifiedUsersEmailAndName() {
        // Set before the presenter is built so that it can reach the core manager.
        AppContext.instance = AppContext(CoreManager(RuntimeEnvironment.getApplication()))
        SessionIdProvider.setEmail("ana@example.com")
        SessionIdProvider.setUsername("Ana")
        val shown = mutableMapOf<String, String?>()
        // Only setEmail and setName record anything; the other members do nothing or return null.
        val view = object : NewFeatureView {
            override fun setEmail(email: String?) { shown["email"] = email }
            override fun setName(name: String?) { shown["name"] = name }
            override fun setEmailHint(required: Boolean) {}
            override fun hideProgress() {}
            override fun showProgressDialog() {}
            override fun showError(messageId: Int) {}
            override fun closeAndShowThanks() {}
            override fun getTitle2(): String? = null
            override fun getDescription(): String? = null
            override fun getEmail(): String? = null
            override fun getValidEmail(): String? = null
            override fun getName(): String? = null
            override fun onPageChanged(page: Int) {}
        }

        // Building the presenter is enough to start filling the form.
        NewFeaturePresenter(view)
        // Waits up to 5 s, sleeping 10 ms and draining the main looper each pass, until both
        // values have arrived.
        val deadline = System.currentTimeMillis() + 5000
        while (shown.size < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("ana@example.com", shown["email"])
        assertEquals("Ana", shown["name"])
    }
}
