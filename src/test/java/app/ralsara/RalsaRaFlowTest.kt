package app.ralsara

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthDisplayState
import app.dialog.DialogButton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RalsaRaFlowTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val web = DialogButton("Update", DialogButton.ButtonStyle.PrimaryStyle) {
        DialogButton.ButtonAction.LinkAction("https://www.videoapp.example")
    }

    private fun upgrade(negative: DialogButton?) =
        AuthDisplayState.ActionRequired("Update", "", web, negative, null)

    @Test
    fun updateButtonOutsideTheStoreOpensThePortalUpdate() = runBlocking {
        val shown = RalsaRaFlow(flowOf<AuthDisplayState>(upgrade(null)), app).first()
            as AuthDisplayState.ActionRequired

        assertEquals(DialogButton.ButtonAction.NoAction, shown.positiveButton!!.action!!())
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("com.evrivel.portal.intent.action.UPDATE_PACKAGE", intent.action)
        assertEquals("com.ralviza.fenrotix", intent.getStringExtra("com.evrivel.portal.intent.extra.EXTRA_PACKAGE_NAME"))
    }

    @Test
    fun dialogWithADeclineButtonIsLeftAsItIs() = runBlocking {
        val dialog = upgrade(web.copy(actionTitle = "Later"))
        assertSame(dialog, RalsaRaFlow(flowOf<AuthDisplayState>(dialog), app).first())
    }
}
