package debugsettings

import analytics.AccountDisconnected
import analytics.AnalyticsTracker
import analytics.FenrotixAnalyticsEvent
import app.account.sync.AccountSettingsSyncerImpl
import app.account.sync.ClipNotificationSyncManagerImpl
import app.account.sync.DisconnectAccountSyncer
import app.account.sync.GetAccountSettingsSyncHandler
import app.account.sync.WidescreenModeStatusProviderImpl
import app.buffer.DropLatestFlow
import app.buffer.FlowSink
import app.clientconfig.ContactSupportUrl
import app.clientconfig.DisconnectAccountEnabled
import app.clientconfig.FaqUrl
import app.clientconfig.InstabugEnabledState
import app.clientconfig.PlayerSupportEnabled
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.clip2.UserSettingsModel
import app.dialog.AlertDialogModel
import app.localization.LocalizedStringProvider
import app.localization.Localized
import app.login.sync.SignOutOptions
import app.norleria.ClientProperties
import app.norleria.Platform
import app.settings.SettingsItem
import app.talvitix.UserSettingsDatabaseTableImpl
import app.talvitix.UserSettingsRepository
import fenrotix.FenrotixServiceClientImpl
import java.lang.reflect.Proxy
import keyvalue.CoroutineKeyValueStore
import keyvalue.SharedPreferencesKeyValueStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import app.common.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.jsonPrimitive
import network.NetworkEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import syvetia.CabinedModeState
import testing.awaitOnMainLooper
import testing.jsonClientFor
import testing.signedInScope
import users.UserModel
import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.norleria.Header
import app.settings.compose.SettingsScreen
import app.settings.compose.SettingsViewModel
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity
import testing.ComposeHost
import sdkbackend.SdkBackendStandIn
import testing.buildTheSdk
import testing.forgetTheSdk

@RunWith(RobolectricTestRunner::class)
class SettingsFeatureImplTest {
    /**
     * Order 0 makes the host the outer rule, so it wraps the compose rule declared below it.
     */
    @get:Rule(order = 0)
    val host = ComposeHost()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val backend = BackendStandIn.start()
    private val sdkBackend = SdkBackendStandIn()
    private val client = FenrotixServiceClientImpl(
        backend.jsonClientFor("acct"), NetworkEnvironment.GameDevEnvironmentConfig().fenrotixServiceUrl, "1.1.1"
    )
    /**
     * The same table is read back in the toggle test to see when the fetched settings have been
     * stored.
     */
    private val repository = UserSettingsDatabaseTableImpl(
        DatabaseFactory2(DatabaseFactory(RuntimeEnvironment.getApplication())).openDatabase("acct").userSettingsQueries
    )
    /**
     * A SupervisorJob keeps one failed child from cancelling the others; the feature and both
     * signed-in scopes hang off this scope, which stop cancels.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val localized: Localized =
        LocalizedStringProvider(MutableStateFlow(Localized.LocaleId("US", Localized.LanguageCode.EN)))
    private val preferences = CoroutineKeyValueStore(SharedPreferencesKeyValueStore(RuntimeEnvironment.getApplication()))
    /**
     * The tracker proxy below appends the events that the disconnect test checks.
     */
    private val tracked = mutableListOf<FenrotixAnalyticsEvent>()
    /**
     * Alerts are recorded instead of shown, so a test can press their buttons directly.
     */
    private val alerts = mutableListOf<AlertDialogModel.Alert>()
    /**
     * Each sign-out request the feature makes is appended here.
     */
    private val signOuts = mutableListOf<SignOutOptions>()
    /**
     * Views made by shownItems, all disposed in stop before the feature stops.
     */
    private val views = mutableListOf<Disposable>()

    /**
     * Built on first use; the seeded row (not muted, no language) stands until the feature's
     * start-up fetch replaces it with the backend's values.
     */
    private val feature: SettingsFeatureImpl by lazy {
        repository.saveSettings(UserSettingsModel("acct", false, null, false))
        // The settings syncer and both handlers share this scope, so they all see the same account
        // and repository.
        val settingsScope = signedInScope(scope, "acct", repository as UserSettingsRepository)
        val syncer = AccountSettingsSyncerImpl(client, settingsScope)
        val dataSource = SettingsDataSourceImpl(
            flowOf(UserModel("acct", "Player One")),
            settingsScope,
            flowOf(FaqUrl("https://faq.example")),
            flowOf(PlayerSupportEnabled(true)),
            flowOf(ContactSupportUrl("https://support.example")),
            flowOf(CabinedModeState(false)),
            flowOf(InstabugEnabledState(true)),
            flowOf(DisconnectAccountEnabled(true)),
        )
        SettingsFeatureImpl(
            localized,
            scope,
            ClientProperties("robolectric", Platform.Android, "35", null),
            dataSource,
            { signOuts += it },
            { DisconnectAccountSyncer(client).disconnect() },
            "https://delete.example",
            GetAccountSettingsSyncHandler(syncer, settingsScope),
            ClipNotificationSyncManagerImpl(syncer, DropLatestFlow(), localized, signedInScope(scope, "acct", Unit)),
            WidescreenModeStatusProviderImpl(preferences),
            object : FlowSink<AlertDialogModel.Alert> {
                // Recording instead of displaying lets the disconnect test invoke the confirm
                // button itself.
                override fun emit(value: AlertDialogModel.Alert) { alerts += value }
            },
            DropLatestFlow(),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
                if (method.name == "trackEvent") tracked += args[0] as FenrotixAnalyticsEvent
                null
            } as AnalyticsTracker,
            false,
        )
    }

    /**
     * Touching feature here builds it if a test never did.
     */
    @After
    fun stop() {
        views.forEach { it.dispose() }
        feature.stop()
        scope.cancel()
        backend.stop()
        forgetTheSdk()
        sdkBackend.close()
    }

    /**
     * The returned getter yields the list from the latest emission and an empty list before the
     * first one, so callers poll it.
     */
    private fun shownItems(): () -> List<SettingsItem> {
        var latest: List<SettingsItem> = emptyList()
        views += feature.items.createView { latest = it }
        return { latest }
    }

    /**
     * Returns null when no toggle has that id, which keeps awaitOnMainLooper waiting.
     */
    private fun List<SettingsItem>.toggle(id: String) =
        filterIsInstance<SettingsItem.ToggleItem>().firstOrNull { it.stableId == id }?.toggle

    @Test
    fun theTogglesWriteThroughToTheBackendAndThePreferences() {
        // Not muted means the notifications toggle should show enabled; languageId "fr" differs
        // from the seeded null, so reading it back proves that the fetch has been stored.
        backend.accountSettings["acct"] = buildJsonObject {
            put("muteNewClipNotifications", false); put("languageId", "fr"); put("hasDismissedFilterTooltip", false)
        }
        val items = shownItems()
        // The settings the feature fetches when it starts are stored before a toggle reads them.
        awaitOnMainLooper { runBlocking { repository.getForUser("acct").first()?.languageId } }

        // The captured toggles are the ones whose handlers are invoked below: notifications starts
        // enabled, widescreen disabled.
        val notifications = awaitOnMainLooper { items().toggle("clip_created_notification_stable_id")?.takeIf { it.isEnabled } }
        val widescreen = awaitOnMainLooper { items().toggle("widescreen_mode_setting_stable_id")?.takeIf { !it.isEnabled } }
        // The account name comes first, then the disconnect, FAQ and contact-support items.
        assertEquals(
            listOf("acct", "settings_disable_connection", "settings_faq", "settings_contact_support"),
            items().take(4).map { it.label() },
        )

        // Toggling should set muteNewClipNotifications to true on the backend and then show the
        // toggle disabled.
        notifications.toggleHandler()
        awaitOnMainLooper { backend.accountSettings["acct"]?.get("muteNewClipNotifications")?.jsonPrimitive?.boolean?.takeIf { it } }
        awaitOnMainLooper { items().toggle("clip_created_notification_stable_id")?.takeIf { !it.isEnabled } }

        // Widescreen is kept only locally: the preferences store writes the string "true" into the
        // internal preferences file.
        widescreen.toggleHandler()
        awaitOnMainLooper { items().toggle("widescreen_mode_setting_stable_id")?.takeIf { it.isEnabled } }
        assertEquals("true", RuntimeEnvironment.getApplication()
            .getSharedPreferences("quatenor.internalprefs", 0).getString("widescreenModeEnabled", null))
    }

    /**
     * Clicking disconnect only raises a confirmation; confirming disconnects on the backend, signs
     * out and tracks one event.
     */
    @Test
    fun disconnectingAsksThenDisconnectsOnTheBackendAndSignsOut() {
        val items = shownItems()
        val disconnect = awaitOnMainLooper {
            items().filterIsInstance<SettingsItem.ButtonItem>().firstOrNull { it.stableId == "settings_disable_connection" }
        }

        // Waiting until the backend holds an entry for acct makes the later containsKey check show
        // that the disconnect removed it.
        awaitOnMainLooper { backend.accountSettings["acct"] }
        disconnect.clickHandler!!.invoke()
        // Exactly one alert must have been raised, and its first button confirms.
        alerts.single().button1!!.action!!.invoke()

        // Sign-out arrives asynchronously, so the test waits for it before checking its options.
        awaitOnMainLooper { signOuts.singleOrNull() }
        assertEquals(SignOutOptions(resetAppInstallationStatus = false), signOuts.single())
        assertFalse(backend.accountSettings.containsKey("acct"))
        // Exactly one event is tracked, and it is AccountDisconnected.
        assertEquals(listOf(AccountDisconnected::class), tracked.map { it::class })
    }

    /**
     * Renders the real settings screen from the view model; the bug-report footer should start the
     * SDK's dialog activity.
     */
    @Test
    fun theScreenShowsTheSettingsAndItsFooterOpensTheSdkReport() {
        val app = RuntimeEnvironment.getApplication() as Application
        val viewModel = SettingsViewModel(feature)
        compose.setContent {
            SettingsScreen(
                header = viewModel.header.value ?: Header(),
                settings = viewModel.settings.value,
                footer = viewModel.footer.value,
            )
        }

        // The user's name appears only once settings have been emitted.
        awaitOnMainLooper { viewModel.settings.value.takeIf { it.isNotEmpty() } }
        compose.onNodeWithText("Player One").assertExists()
        // The SDK is built after the screen is shown but before the click, which needs it.
        buildTheSdk(app, sdkBackend)
        compose.onNodeWithText("REPORT A BUG").performClick()

        // Robolectric records activities started on the application; the next one must be the
        // SDK's dialog.
        assertEquals(InstabugDialogActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    /**
     * The top bar's back arrow must call onNavigateUp exactly once.
     */
    @Test
    fun theTopBarsBackArrowLeavesTheScreen() {
        val viewModel = SettingsViewModel(feature)
        var wentBack = 0
        compose.setContent {
            SettingsScreen(
                header = viewModel.header.value ?: Header(),
                settings = viewModel.settings.value,
                footer = viewModel.footer.value,
                onNavigateUp = { wentBack++ },
            )
        }

        compose.onNodeWithContentDescription("Back").performClick()

        assertEquals(1, wentBack)
    }
}
