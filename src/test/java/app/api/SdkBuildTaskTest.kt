/*
 * Runs SdkBuildTask with a token and the ENABLED state, then checks that the SDK reports itself
 * enabled and has called the builder's InitCallback. forgetTheSdk runs after the test so the built
 * SDK does not carry over.
 */
package app.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.forgetTheSdk

@RunWith(RobolectricTestRunner::class)
class SdkBuildTaskTest {
    @After
    fun stop() = forgetTheSdk()

    @Test
    fun buildingWithATokenEnablesTheSdkAndTellsTheApp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var told = false
        val builder = AppContext.Builder(app, "app-token").apply { initCallback = InitCallback { told = true } }

        SdkBuildTask(builder, Feature.FeatureState.ENABLED).run()

        assertTrue(AppContext.isEnabled())
        assertTrue(told)
    }
}
