package com.ralviza.fenrotix.root

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthState2
import app.installid.InstallId
import app.norleria.DeviceIdInitJob
import app.norleria.RefreshFeaturesJob
import app.norleria.notificationTokens
import com.ralviza.fenrotix.application.BaseApplication
import java.time.Duration
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import launcher.ScreenDump
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import testing.withMainLooper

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
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started = it }
    }

    private var started: ActivityController<MainActivity>? = null

    /**
     * Compose keeps its main-thread dispatcher for the whole run: the activity is closed and its
     * last frames are let run, so that no frame is left pending when the next test starts the app.
     */
    @After
    fun close() {
        started?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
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

    /** The web portal sends the browser back to the app with fenrotix://login?code=. */
    private fun authRedirect(account: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("fenrotix://login?code=${backend.issueCode(account)}"))
            .setClassName(ApplicationProvider.getApplicationContext(), MainActivity::class.java.name)

    /** Agrees to the EULA, which only a signed-in account is asked to, and waits for the library, headed by [account]. */
    private fun agreeToTheEula(activity: Activity, account: String) {
        awaitText(activity, "AGREE")
        check(ScreenDump.tap(activity, "AGREE"))
        awaitUntil({ "the EULA was not accepted on the backend" }) { backend.eulaAccepted[account] == 1 }
        awaitText(activity, account)
    }

    @Test
    fun anAuthRedirectLinkSignsInTheAgreedEulaReachesTheBackendAndTheAccountsClipOpensFromTheLibrary() {
        backend.addClip("player-1", createdAt = "2026-03-14T12:00:00Z")
        val activity = start(authRedirect("player-1")).get()

        // The library follows the agreement, headed by the account's name once its settings are synced,
        // with the account's clip under its day: the clips polling asks for it once the account's scope
        // starts with the app in the foreground.
        agreeToTheEula(activity, "player-1")
        awaitText(activity, "MARCH 14")

        // The clip opens in the viewer; closing it releases its player before the activity ends.
        check(ScreenDump.tap(activity, "Select to open and play the clip"))
        awaitText(activity, "EDIT")
        check(ScreenDump.tap(activity, "CLOSE"))
        awaitUntil({ "the viewer stayed open" }) { "EDIT" !in ScreenDump.texts(activity) }
    }

    @Test
    fun aNewClipPushTappedWhileTheAppIsInTheBackgroundOpensThatClipReadyToShare() {
        val clipId = backend.addClip("player-push")
        // The clip's files on the media host, which the viewer fetches to prepare the clip for sharing.
        listOf("high_res.mp4", "sharing_clip.mp4", "thumbnail.jpg").forEach { backend.media["$clipId-$it"] = ByteArray(1000) }
        val controller = start(authRedirect("player-push"))
        val activity = controller.get()
        agreeToTheEula(activity, "player-push")

        // The notification's tap brings the app's one task back with the message's data.
        controller.pause().stop()
        controller.newIntent(
            Intent(Intent.ACTION_MAIN).setClassName(activity, MainActivity::class.java.name)
                .putExtra("google.message_id", "m-1").putExtra("notification_type", "NewClip").putExtra("clipId", clipId)
        )
        controller.restart().resume()

        // The push's link (https://links.example/clip/ID) opens the clip prepared for sharing: the share row.
        awaitText(activity, "SAVE TO DEVICE")
        check(ScreenDump.tap(activity, "CANCEL"))
        awaitUntil({ "the viewer stayed open" }) { "SAVE TO DEVICE" !in ScreenDump.texts(activity) }
    }

    @Test
    fun aCodeTheBackendFailsToExchangeShowsTheErrorAndSigningInAgainSucceeds() {
        backend.failNext["/account/api/oauth/token"] = 1
        backend.portalAccount = "player-retry"
        val controller = start(authRedirect("player-retry"))
        val activity = controller.get()

        // The splash comes back with its SIGN IN, under the in-app error.
        awaitText(activity, "Something went wrong")
        awaitText(activity, "SIGN IN")
        check(ScreenDump.tap(activity, "SIGN IN"))
        awaitUntil({ "no page opened; the screen shows ${ScreenDump.texts(activity)}" }) {
            shadowOf(activity.application).peekNextStartedActivity() != null
        }
        ScreenDump.arrive(controller, ScreenDump.portal(activity))

        agreeToTheEula(activity, "player-retry")
    }

    @Test
    fun signInOnTheWelcomeScreenOpensTheWebPortalsLoginPage() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = start(Intent(Intent.ACTION_MAIN).setClassName(app, MainActivity::class.java.name)).get()

        // Outside the regions that ask for the user's age, SIGN IN goes straight to the portal.
        awaitText(activity, "SIGN IN")
        check(ScreenDump.tap(activity, "SIGN IN"))

        var opened: Intent? = null
        awaitUntil({ "no page opened; the screen shows ${ScreenDump.texts(activity)}" }) {
            opened = shadowOf(app).nextStartedActivity
            opened != null
        }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        val page = opened!!.dataString!!
        assertTrue(page, page.startsWith(System.getProperty("fenrotix.backend.url")!!))
        assertTrue(page, Regex("&deviceId=[^&]+&prompt=login&display=popup$").containsMatchIn(page))
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    fun whereTheAgeIsAskedSignInOpensThePortalOnceTheUserSaysTheyAre14OrOlder() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val korean = text.KoreanStrings()
        val activity = start(Intent(Intent.ACTION_MAIN).setClassName(app, MainActivity::class.java.name)).get()

        awaitText(activity, korean.signIn())
        check(ScreenDump.tap(activity, korean.signIn()))
        awaitText(activity, korean.ageQuestion())
        check(shadowOf(app).peekNextStartedActivity() == null) { "the portal opened before the age was asked" }
        check(ScreenDump.tap(activity, korean.yes()))

        awaitUntil({ "no page opened; the screen shows ${ScreenDump.texts(activity)}" }) {
            shadowOf(app).peekNextStartedActivity()?.dataString?.endsWith("&prompt=login&display=popup") == true
        }
    }

    /** The install id as the app's start makes it (start slot 1) and as the job keeps it on a later start. */
    @Test
    fun theStartKeepsOneInstallIdAndALaterRunMovesAnOlderStoresIdOverUnlessTheCurrentStoreHasOne() = runBlocking {
        val feature = ApplicationProvider.getApplicationContext<BaseApplication>().featureProvider
        val store = feature.notificationTokens
        val made = withTimeout(10_000) { store.installIdFlow.first() }
        assertEquals(made.installId, store.sender["deviceIdKey"])

        // An id that only the older, encrypted store holds is moved over and emitted.
        store.sender.removeValue("deviceIdKey")
        store.receiver.putValue("deviceIdKey", "older-id")
        DeviceIdInitJob(feature).run()
        assertEquals(InstallId("older-id"), store.installIdFlow.first())
        assertEquals("older-id", store.sender["deviceIdKey"])
        assertNull(store.receiver.getValue("deviceIdKey"))

        // The current store's id wins over one the older store still holds.
        store.receiver.putValue("deviceIdKey", "stale-id")
        DeviceIdInitJob(feature).run()
        assertEquals(InstallId("older-id"), store.installIdFlow.first())
    }

    /** Start slot 3, the tokens' auto refresh, as it runs while the app is in the foreground. */
    @Test
    fun whileTheRefreshRunsTheAccountsTokensAreRefreshedBeforeTheyExpire() = withMainLooper {
        val feature = ApplicationProvider.getApplicationContext<BaseApplication>().featureProvider
        val stored = backend.accessTokenFor("player-1")
        feature.component.accessTokenProvider.saveAuth(
            "player-1", "player-1", stored, backend.refreshTokenFor("player-1"), System.currentTimeMillis() + 2_000,
        )
        val refresh = feature.coroutineScope.launch { RefreshFeaturesJob(feature).run() }
        try {
            val refreshed = withTimeout(10_000) {
                feature.autoRefresher.authStates.filterIsInstance<AuthState2.Authenticated>()
                    .first { it.expiresAtMillis > System.currentTimeMillis() + 3_600_000 }
            }
            // The backend's token endpoint issued new tokens, good for the backend's two hours.
            assertNotEquals(stored, refreshed.accessToken)
        } finally {
            refresh.cancel()
        }
    }
}
