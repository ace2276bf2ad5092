package app.drametec

import app.anr.EventPublisher
import app.api.AppContext
import encryption.EncryptionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SdkHostRule
import testing.awaitOnMainLooper
import testing.buildTheSdk

@RunWith(RobolectricTestRunner::class)
class SessionStepsTest {
    @get:Rule val sdk = SdkHostRule()

    @Test
    fun aFinishedSessionIsABackgroundStepAndCleansTheScreenshotsAndItsReturnIsKeptAside() {
        buildTheSdk(sdk.app, sdk.backend)
        val reporter = EventReporter.getInstance()
        val screenshot = ViewUtils.getVusfDir(AppContext.getAppContext()).resolve("step1.png").apply { writeText("png") }

        EventPublisher.publish(EncryptionState("session", "finished"))

        val step = awaitOnMainLooper { reporter.session.currentSession.lastEvent?.takeIf { it.eventType == "APPLICATION_BACKGROUND" } }
        assertEquals("APPLICATION_BACKGROUND", step.eventType)
        awaitOnMainLooper { true.takeIf { !screenshot.exists() } }

        EventPublisher.publish(EncryptionState("session", "started"))

        assertEquals("APPLICATION_FOREGROUND", awaitOnMainLooper { reporter.cursor }.type)
        assertFalse(reporter.inBackground)
    }
}
