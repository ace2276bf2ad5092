package com.ralviza.fenrotix.root

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.ralviza.fenrotix.application.BaseApplication
import launcher.ScreenDump
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import standin.AndroidKeyStoreStandIn
import standin.BackendStandIn
import java.time.Duration

/** The app as Android starts it: BaseApplication, its initializers, then MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AppStartTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun standIns() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn.start()
        }

        @JvmStatic
        @AfterClass
        fun stop() = backend.stop()
    }

    private fun start(intent: Intent): ActivityController<MainActivity> {
        // androidx.startup's provider runs the manifest's initializers, as the system does at start.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Compose draws on the Choreographer's frames: paused, it posts each frame 16 ms on, as the
        // looper's clock moves.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /** Lets the main looper and the app's background work run until [done]. */
    private fun awaitUntil(what: () -> String, done: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
        error(what())
    }

    private fun awaitText(activity: Activity, text: String) =
        awaitUntil({ "'$text' never shown; the screen shows ${ScreenDump.texts(activity)}" }) {
            ScreenDump.texts(activity).any { text in it }
        }

    @Test
    fun anAuthRedirectLinkSignsInAndTheAgreedEulaReachesTheBackend() {
        // The web portal sends the browser back to the app with fenrotix://login?code=.
        val code = backend.issueCode("player-1")
        val activity = start(
            Intent(Intent.ACTION_VIEW, Uri.parse("fenrotix://login?code=$code"))
                .setClassName(ApplicationProvider.getApplicationContext(), MainActivity::class.java.name)
        ).get()

        // Only a signed-in account is asked to agree to the EULA.
        awaitText(activity, "AGREE")
        check(ScreenDump.tap(activity, "AGREE"))

        awaitUntil({ "the EULA was not accepted on the backend" }) { backend.eulaAccepted["player-1"] == 1 }
        // The library follows, headed by the account's name once its settings are synced.
        awaitText(activity, "player-1")
    }
}
