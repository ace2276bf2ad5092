package com.ralviza.fenrotix.root

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.api.AppContext
import app.api.SdkState
import app.api.SdkStateManager
import app.auth.AuthState2
import app.buildtype.BuildType
import app.experiments2.Variant
import app.installid.InstallId
import app.norleria.DeviceIdInitJob
import app.norleria.RefreshFeaturesJob
import app.norleria.notificationTokens
import com.instabug.library.R as SdkR
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity
import com.ralviza.fenrotix.application.BaseApplication
import instabug.config.InstabugConfig
import java.time.Duration
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import launcher.ScreenDump
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSensorManager
import sdkbackend.SdkBackendStandIn
import standin.AndroidKeyStoreStandIn
import standin.BackendStandIn
import testing.forgetTheSdk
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

    /**
     * The settings' LOGOUT, confirmed, signs the account out: the welcome screen comes back, and the
     * backend has the install's push registration deleted and the session killed.
     */
    @Test
    fun logoutInTheSettingsSignsOutAndEndsTheSessionOnTheBackend() {
        val activity = start(authRedirect("player-logout")).get()
        agreeToTheEula(activity, "player-logout")
        // Firebase hands the app a push token, which the app registers for this install.
        Robolectric.buildService(com.ralviza.fenrotix.application.fcm.FcmMessagingService::class.java).get().onNewToken("fcm-logout")
        awaitUntil({ "the push token was not registered" }) { backend.devices.isNotEmpty() }
        val auth = ApplicationProvider.getApplicationContext<BaseApplication>().featureProvider.component.accessTokenProvider
        val token = (runBlocking { auth.stateFlow.first() } as AuthState2.Authenticated).accessToken

        check(ScreenDump.tap(activity, "Settings"))
        awaitText(activity, "LOGOUT")
        check(ScreenDump.tap(activity, "LOGOUT"))
        awaitText(activity, "Are you sure you want to logout?")
        check(ScreenDump.tap(activity, "LOGOUT"))

        awaitText(activity, "SIGN IN")
        awaitUntil({ "the session was not killed; devices: ${backend.devices.keys}" }) {
            token in backend.killedSessions && backend.devices.isEmpty()
        }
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

    /** Start slot 4 fetches the static content manifest, whose first tutorial video the library's card offers. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theLibraryShowsTheTutorialCardOfTheManifestTheStartFetches() {
        val served = backend.manifest
        backend.manifest = tutorialManifest
        try {
            val activity = start(authRedirect("player-tutorial")).get()
            agreeToTheEula(activity, "player-tutorial")
            // The card's WATCH: the onboarding banner beside it also says "HOW TO CREATE CLIPS".
            awaitText(activity, "WATCH")
        } finally {
            backend.manifest = served
        }
    }

    /** A manifest with one tutorial video, which the library's card offers (WATCH). */
    private val tutorialManifest = Json.parseToJsonElement(
        """{"tutorialVideos":[{"gameName":"Fortnite","streamingUrl":"/t.m3u8","downloadUrl":"/t.mp4","thumbnailUrl":"/t.jpg","duration":30,"supportedLanguageCodes":["en"]}],"highlights":{"transitionUrl":"/x.mp4"}}"""
    ).jsonObject

    /** Slot 4 repeats while the app is in the foreground: coming back from the background fetches the manifest again. */
    @Test
    fun comingBackToTheForegroundFetchesTheManifestAgain() {
        val served = backend.manifest
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            val controller = start(Intent(Intent.ACTION_MAIN).setClassName(app, MainActivity::class.java.name))
            val tutorials = app.featureProvider.component.staticContentRepository.tutorialVideosFlow
            awaitText(controller.get(), "SIGN IN")
            assertEquals(0, runBlocking { tutorials.first().size })

            controller.pause().stop()
            backend.manifest = tutorialManifest
            // The app stays in the background a moment: the slot follows the latest state only.
            Thread.sleep(2000)
            controller.restart().resume()
            runBlocking { withTimeout(15_000) { tutorials.first { it.isNotEmpty() } } }
        } finally {
            backend.manifest = served
        }
    }

    /** Start slot 8 fetches the signed-in account's configuration: the app's experiments carry the account's variation. */
    @Test
    fun signingInFetchesTheAccountConfigurationWhoseExperimentsTheAppReads() {
        val served = backend.configuration
        val variation = Json.parseToJsonElement("""{"variant":"VariantOne","name":"one"}""")
        backend.configuration = Json.parseToJsonElement(
            """{"experiments":{"all":{"configs":[{"name":"FakeCountryExperiment","variations":[$variation]}]},"active":{"infos":[]}}}"""
        ).jsonObject
        backend.variationOverrides["player-experiments"] = mutableMapOf("FakeCountryExperiment" to variation)
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            agreeToTheEula(start(authRedirect("player-experiments")).get(), "player-experiments")
            val experiments = app.featureProvider.component.experimentsFlowProvider.getAllExperimentsFlow()
            runBlocking { withTimeout(15_000) { experiments.first { models -> models.any { it.activeVariation == Variant.VariantOne } } } }
        } finally {
            backend.configuration = served
        }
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

    /** NO closes the question on the welcome screen; asked again, YES opens the portal. */
    @Test
    @Config(qualifiers = "ko-rKR")
    fun whereTheAgeIsAskedNoKeepsTheWelcomeScreenAndYesOpensThePortal() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val korean = text.KoreanStrings()
        val activity = start(Intent(Intent.ACTION_MAIN).setClassName(app, MainActivity::class.java.name)).get()

        awaitText(activity, korean.signIn())
        check(ScreenDump.tap(activity, korean.signIn()))
        awaitText(activity, korean.ageQuestion())
        check(ScreenDump.tap(activity, korean.no()))
        awaitUntil({ "the age question stays; the screen shows ${ScreenDump.texts(activity)}" }) {
            ScreenDump.texts(activity).let { texts -> texts.none { korean.ageQuestion() in it } && texts.any { korean.signIn() in it } }
        }

        check(ScreenDump.tap(activity, korean.signIn()))
        awaitText(activity, korean.ageQuestion())
        check(shadowOf(app).peekNextStartedActivity() == null) { "the portal opened before the age was asked" }
        check(ScreenDump.tap(activity, korean.yes()))

        awaitUntil({ "no page opened; the screen shows ${ScreenDump.texts(activity)}" }) {
            shadowOf(app).peekNextStartedActivity()?.dataString?.endsWith("&prompt=login&display=popup") == true
        }
    }

    /** Each start of MainActivity clears the notifications the app is showing. */
    @Test
    fun startingTheAppClearsTheNotificationsItShows() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val notifications = shadowOf(manager)
        manager.notify(1, Notification.Builder(app, "clips").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        check(notifications.size() == 1)

        start(Intent(Intent.ACTION_MAIN).setClassName(app, MainActivity::class.java.name))

        assertEquals(0, notifications.size())
    }

    /**
     * With the SDK on for the signed-in account, two accelerometer samples 500 ms apart whose sum moves by
     * 60 (a speed of 1,200, above the detector's 600) open the SDK's prompt. The device's accelerometer is
     * there before the app starts (hence the app made lazily), as the app looks it up once, at its start.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun aShakeWithTheSdkOnOpensTheSdksPrompt() = SdkBackendStandIn().use { sdkBackend ->
        ShadowSensorManager().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        InstabugConfig.instabugDomain = sdkBackend.url()
        backend.configuration = JsonObject(mapOf("enableInstabug" to JsonPrimitive(true)))
        try {
            val activity = start(authRedirect("player-shake")).get()
            agreeToTheEula(activity, "player-shake")
            awaitUntil({ "the app did not build the SDK" }) { AppContext.isEnabled() }

            val sensors = shadowOf(activity.getSystemService(SensorManager::class.java))
            fun sample(x: Float) = sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                    .setValues(floatArrayOf(x, 0f, 9.81f)).build()
            )
            sample(0f)
            // The detector times samples by the wall clock.
            Thread.sleep(500)
            sample(60f)

            assertEquals(SdkState.INVOKED, SdkStateManager.getInstance().state)
            val opened = generateSequence { shadowOf(activity.application).nextStartedActivity }
                .first { it.component?.className == InstabugDialogActivity::class.java.name }
            // The prompt offers the report types the app's InstabugController sets (bug, feedback), no question.
            val prompt = Robolectric.buildActivity(InstabugDialogActivity::class.java, opened).setup()
            val list = prompt.get().findViewById<ListView>(SdkR.id.instabug_prompt_options_list)!!
            val titles = (0 until list.adapter.count).map {
                list.adapter.getView(it, null, list)!!.findViewById<TextView>(SdkR.id.instabug_prompt_option_title)!!.text.toString()
            }
            prompt.pause().stop().destroy()
            assertEquals(listOf(SdkR.string.IBGPromptOptionsReportBug, SdkR.string.instabug_str_feedback_header,
                SdkR.string.feature_requests_prompt_title).map(activity::getString), titles)
        } finally {
            backend.configuration = JsonObject(emptyMap())
            started?.pause()?.stop()?.destroy()
            started = null
            forgetTheSdk()
        }
    }

    /**
     * The build flavour picks the app's environment (fenrotix.buildFlavor, read once per JVM, is unset here:
     * PRODUCTION; the launcher shows GAME_DEV's debug menu).
     */
    @Test
    fun theProductionFlavourStartsTheProductionBuildWithoutTheDebugMenu() {
        val environment = ApplicationProvider.getApplicationContext<BaseApplication>().featureProvider.component.environment
        assertEquals(BuildType.Production(isInternalBuild = false), environment.buildType)
        assertFalse(environment.networkEnvironment.isDebugMenuEnabled)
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
