/*
 * Tests that the debug settings feature, built from the same sync components the app uses, turns
 * taps on its rows into override values, key-value store changes, local database writes and
 * requests to the backend. Each test subscribes to the feature's items through shownRows, looks up
 * a row by label once it appears, calls its handler, and then waits until the override, the
 * backend state or the shown list reflects the change. The fields build the whole graph in
 * declaration order for one signed-in account, "acct". The init block seeds the backend and the
 * stored sign-in, and stop disposes the list views, cancels the scope and stops the backend.
 */
package debugsettings

import account.service.ForceLinkedAccountsModel
import analytics.AnalyticsTracker
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStorageImpl
import app.auth.AutoAuthTokenRefresher
import app.auth.SessionState
import app.buffer.DropLatestFlow
import app.buffer.FlowSink
import app.clientconfig.ClientConfigurationProviderImpl
import app.clientconfig.MappedNotNullFlow
import app.clientconfig2.ClientConfigurationResponse
import app.clip.sync.ClipResyncCompletionData
import app.clip2.ClipQueriesImpl
import app.clip2.ClipQueryProvider
import app.clip2.DatabaseComponent
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.clip2.UserSettingsModel
import app.common.Disposable
import app.experiments.ExperimentsFlowProviderImpl
import app.experiments2.ExperimentName
import app.experiments2.ExperimentsInfoResponse
import app.experiments2.ExperimentsResponse
import app.experiments2.Variant
import app.experiments2.Variation
import app.experiments2.VariationsInfoResponse
import app.filesystem.PlatformFileSystem
import app.installid.InstallId
import app.localization.LocaleRepository
import app.localization.Localized
import app.login.sync.SignOutOptions
import app.localization.LocalizedStringProvider
import app.network.HttpClientProviderImpl
import app.norleria.BooleanStateFlow
import app.norleria.ClientProperties
import app.norleria.FlagStateFlow
import app.norleria.Platform
import app.norleria.StringFlowMapper
import app.session3.SessionDeleter
import app.settings2.SettingsItem
import app.sticker.ImageWriter
import app.sync.ScopedFlowWrapper
import app.sync.ScopedProvider
import app.sync.ScopedValue
import app.sync.SyncState
import app.sync.SyncComponents
import app.sync.TalviTixSessionId
import appdatabase.PostpartyAppDatabaseImpl
import download.DownloadManagerImpl
import inappnotifications.NotificationEventBusModel
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.lang.reflect.Proxy
import keyvalue.CoroutineKeyValueStore
import keyvalue.SharedPreferencesKeyValueStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import lannelio.LanneLioController
import network.NetworkEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import overrides.OverrideFlows
import prefs.PreferencesStore
import standin.BackendStandIn
import syvetia.CabinedModeStateHolder
import testing.signedInScope
import testing.awaitLatest
import testing.awaitOnMainLooper
import testing.withMainLooper

/**
 * The debug settings list built from the sync components as the feature provider builds it, for
 * one account signed in on the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DebugSettingsFeatureImplTest {
    /**
     * JUnit 4 creates a new test class instance for each test method, so every test gets its own
     * backend, coroutine scope and component graph.
     */
    private val backend = BackendStandIn.start()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The SupervisorJob keeps one failing child coroutine from cancelling the others; stop cancels
     * the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val authStorage = AuthStorageImpl(PreferencesStore(context.getSharedPreferences("auth", Context.MODE_PRIVATE)))
    /**
     * This one client serves login calls and both download slots of DownloadManagerImpl;
     * ignoreUnknownKeys lets response bodies with extra fields decode.
     */
    private val loginClient = HttpClient(OkHttp) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } }
    /**
     * The token refresh events come from an AutoAuthTokenRefresher that watches the same
     * authStorage the init block writes the sign-in into.
     */
    private val http = HttpClientProviderImpl(
        loginClient, NetworkEnvironment.GameDevEnvironmentConfig(), authStorage, SharedPreferencesKeyValueStore(context),
        AutoAuthTokenRefresher(authStorage.stateFlow).tokenRefreshEvents, "35",
    )
    /**
     * The clip database is opened under "acct", the same id as the signed-in scope, the saved auth
     * and every backend lookup in the tests.
     */
    private val clips = ClipQueriesImpl(DatabaseFactory2(DatabaseFactory(context)).openDatabase("acct"))
    private val appDatabase = DatabaseComponent(
        PostpartyAppDatabaseImpl(DatabaseFactory(context).createDatabase(PostpartyAppDatabaseImpl.Schema, "FenrotixAppDatabase"))
    )
    private val keyValueStore = CoroutineKeyValueStore(SharedPreferencesKeyValueStore(context))
    private val fileSystem = PlatformFileSystem(SessionDeleter(context))
    /**
     * The same signed-in scope is passed twice to SyncComponents and once to the feature's
     * user-scoped data source.
     */
    private val user = signedInScope(scope, "acct", clips as ClipQueryProvider)
    /**
     * databaseValue is both the only value of the provider's flow and its fallback, so the scoped
     * provider always yields this one database.
     */
    private val databaseValue = ScopedValue(scope, appDatabase)
    /**
     * Shared by the sync components, the cabined mode holder and the feature; the tests read its
     * values to check what a row's handler set.
     */
    private val debugOverrides = DebugSettingsFlowProvider()
    // One experiment with two variations, which the debug settings' experiments section lists.
    private val experiment = ExperimentsInfoResponse.ExperimentInfo(
        ExperimentName.FakeCountryExperiment, listOf(Variation(Variant.Baseline, "control"), Variation(Variant.VariantOne, "one")),
    )
    /**
     * The client configuration is a single default response, so any configuration row starts from
     * default values until an override is set.
     */
    private val clientConfiguration = ClientConfigurationProviderImpl(MappedNotNullFlow(flowOf(ClientConfigurationResponse())))
    /**
     * The locale is fixed to US English, which the locale picker shows as "System" until an
     * override is picked.
     */
    private val localized = LocalizedStringProvider(MutableStateFlow(Localized.LocaleId("US", Localized.LanguageCode.EN)))

    /**
     * The syncers, the experiments flow, the tooltip flows and the file system the feature gets
     * all come from this object. debugOverrides.syncOverride sets the page size the clip syncers
     * fetch with.
     */
    private val sync = SyncComponents(
        http,
        clientConfiguration,
        appDatabase,
        authStorage,
        StringFlowMapper(flowOf(SessionState.Initializing)),
        localized,
        DropLatestFlow<NotificationEventBusModel>(),
        MutableSharedFlow<InstallId>(replay = 1),
        ClientProperties("Pixel", Platform.Android, "35", null),
        flowOf(TalviTixSessionId("session-1")),
        user,
        user,
        ScopedFlowWrapper(ScopedProvider(scope, flowOf(databaseValue), { databaseValue })),
        debugOverrides.syncOverride,
        keyValueStore,
        ImageWriter(fileSystem),
        DropLatestFlow<ClipResyncCompletionData>(),
        MutableStateFlow(ForceLinkedAccountsModel()),
        DownloadManagerImpl(loginClient, loginClient, fileSystem),
        fileSystem,
        emptyFlow(),
    )

    // Cabined mode as the application reads it: the stored flag, or the debug override.
    private val cabinedMode = CabinedModeStateHolder(
        BooleanStateFlow(FlagStateFlow(OverrideFlows.withOverride(keyValueStore.valueFlow("cabinedMode"), debugOverrides.forceCabinedMode)))
    )

    /**
     * The analytics tracker is a java.lang.reflect.Proxy whose handler returns null from every
     * call, so no tracker class is needed. The sign-out callback refers to signOuts, declared
     * further down; this works because the lambda reads the field only when invoked, after all
     * initializers have run.
     */
    private val feature = DebugSettingsFeatureImpl(
        localized,
        DebugSettingsDataSourceUserScoped(user),
        debugOverrides,
        ExperimentsFlowProviderImpl(sync.experimentsFlow),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker,
        sync.backendTestAutomationClipSyncer,
        sync.backendTestVideoClipSyncer,
        sync.backendTestLanneLioSyncer,
        sync.setVariationSyncManager,
        sync.resetVariationSyncManager,
        sync.backendTestBulkDeletionSyncer,
        sync.cabinedModeSync,
        object : FlowSink<Boolean> {
            // Values emitted to this sink are discarded.
            override fun emit(value: Boolean) = Unit
        },
        MutableStateFlow(LanneLioController.ConnectionStatus.DISCONNECTED),
        authStorage,
        http.authenticatedClient,
        keyValueStore,
        { signOuts += it },
        DropLatestFlow(),
        flowOf(InstallId("install-1")),
        sync.externalAuthsSyncManager,
        clientConfiguration.clientConfigFlow,
        sync.tooltipStatusFlow,
        sync.tooltipUndismissSync,
        sync.debugLocalClipSyncer,
        cabinedMode.stateFlow,
        sync.fileSystem,
    )
    /**
     * Holds each view that shownRows creates so stop can dispose it.
     */
    private val views = mutableListOf<Disposable>()
    /**
     * Records each SignOutOptions the feature asks for, in order.
     */
    private val signOuts = mutableListOf<SignOutOptions>()

    /**
     * Runs after every field above is built, so the backend configuration is set after the sync
     * components exist but before any test body runs.
     */
    init {
        // The backend runs the experiment, as the launcher's -Dconfiguration lists it.
        backend.configuration = buildJsonObject {
            // The variations part is empty, so no variation is set at first, and the experiment's
            // picker starts with an empty selection.
            put("experiments", Json.encodeToJsonElement(ExperimentsResponse.serializer(),
                ExperimentsResponse(ExperimentsInfoResponse(listOf(experiment)), VariationsInfoResponse())))
        }
        // The sign-in and the user settings are written inside withMainLooper, as the other writes
        // to stores and syncers in these tests are.
        withMainLooper {
            // Both tokens come from the backend for "acct" and "Player", so authenticated requests
            // made by the syncers are accepted for this account.
            authStorage.saveAuth("acct", "Player", backend.accessTokenFor("acct"), backend.refreshTokenFor("acct", "Player"), Long.MAX_VALUE)
            // The last flag is false here; the tooltip test saves the settings again with it set
            // to true.
            clips.getClipSessionQueries().saveSettings(UserSettingsModel("acct", false, null, false))
        }
    }

    /**
     * Views are disposed before the scope is cancelled and the backend stopped, so their callbacks
     * stop writing into shownRows' latest list before the components under them shut down.
     */
    @After
    fun stop() {
        views.forEach { it.dispose() }
        scope.cancel()
        backend.stop()
    }

    /** The items the list shows, with each section's rows in place of the section. */
    private fun shownRows(): () -> List<SettingsItem> {
        // Empty until the first emission, so every lookup returns null and the waits keep polling.
        var latest: List<SettingsItem> = emptyList()
        views += feature.items.createView { items ->
            latest = items.toList().flatMap { item ->
                if (item is SettingsItem.SectionItem) item.section.readOnlyEntries.toList() else listOf(item)
            }
        }
        return { latest }
    }

    /**
     * Matches on label() only; the first match wins and a missing row gives null.
     */
    private fun List<SettingsItem>.row(id: String) = firstOrNull { it.label() == id }

    /**
     * Null when the row is missing or isn't a ButtonItem, so awaits on it keep polling.
     */
    private fun List<SettingsItem>.button(id: String) = (row(id) as? SettingsItem.ButtonItem)?.button

    @Test
    fun theForceCabinedModeToggleTurnsOnTheCabinedModeTheAppReads() {
        val rows = shownRows()
        // awaitOnMainLooper hands back the lambda's value once it is non-null, which is why force
        // and the other awaited values are used without null checks.
        val force = awaitOnMainLooper { (rows().row("Toggle_Force Cabined Mode") as? SettingsItem.ToggleItem)?.toggle }
        assertEquals("Cabined Mode Status: FALSE", awaitOnMainLooper { rows().button("cabinedModeStatus") }.buttonText)

        // The override flips at once, so the assert right after can read it directly; the status
        // row updates only when the list emits again, so that check waits.
        force.toggleHandler()

        assertTrue(debugOverrides.forceCabinedMode.value)
        awaitOnMainLooper { rows().button("cabinedModeStatus")?.takeIf { it.buttonText == "Cabined Mode Status: TRUE" } }
    }

    @Test
    fun aVariationPickedInTheExperimentsSectionIsSetOnTheBackendAndThePickerShowsItSelected() {
        // The account configuration, as start slot 8 requests it for the signed-in account.
        withMainLooper { sync.accountConfigSync.requestSync(Unit) }
        val rows = shownRows()
        val picker = (awaitOnMainLooper { rows().row("FakeCountryExperiment") } as SettingsItem.PickerItem).picker
        // Empty because the backend configuration in init sets no variation.
        assertEquals("", picker.selection)

        picker.selectionHandler("VariantOne")

        // The backend keeps the pick and the refetched account configuration brings it back.
        awaitOnMainLooper { (rows().row("FakeCountryExperiment") as SettingsItem.PickerItem).picker.takeIf { it.selection == "VariantOne" } }
    }

    @Test
    fun aClientConfigurationToggleStoresTheOverrideAndResetDropsIt() {
        val rows = shownRows()
        val stickers = awaitOnMainLooper { (rows().row("overrideClientConfiguration_EnableStickers") as? SettingsItem.ToggleItem)?.toggle }
        // Enabled at first, because the default client configuration response lets this toggle be
        // used.
        assertTrue(stickers.isEnabled)

        stickers.toggleHandler()
        // Toggling writes an override whose enableStickers is false; this is read right away with
        // no wait.
        assertEquals(false, debugOverrides.clientConfigurationOverride.value?.enableStickers)

        // Reset clears the whole override to null, not just the sticker field.
        awaitOnMainLooper { rows().button("overrideClientConfiguration_reset") }.clickHandler!!()
        assertEquals(null, debugOverrides.clientConfigurationOverride.value)
    }

    @Test
    fun completedClipsAreCountedAndBulkDeletedOnTheBackend() {
        backend.addClip("acct", "c1")
        // The clip is added on the backend and then synced into the local database, which is where
        // the completed count is read from.
        withMainLooper { sync.primaryClipsSyncer.requestSync("c1") }
        val rows = shownRows()
        awaitOnMainLooper { rows().row("clips_completedClipsCount")?.takeIf { (it as SettingsItem.ValueItem).value == "1" } }
        // The button can show before its handler is set, so the wait also needs a non-null
        // clickHandler.
        val delete = awaitOnMainLooper { rows().button("deleteCompletedClips")?.takeIf { it.clickHandler != null } }
        assertEquals("Delete Completed Clips: 1", delete.buttonText)

        delete.clickHandler!!()

        // The test passes once the backend's clip list for "acct" no longer holds "c1".
        awaitOnMainLooper { backend.clips["acct"]?.takeIf { "c1" !in it } }
    }

    @Test
    fun aValidTestClipIsCreatedByTheBackendAutomation() {
        val rows = shownRows()
        val create = awaitOnMainLooper { rows().button("createValidTestClip")?.clickHandler }

        create()

        // Passes once the backend holds any clip for "acct"; the test asks nothing of its id.
        awaitOnMainLooper { backend.clips["acct"]?.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun theEpicConnectButtonAsksTheBackendAutomationForATestMessageAndReportsAFailure() {
        // The collector appends from a coroutine while awaitLatest reads from the test thread, so
        // a copy-on-write list is used.
        val states = CopyOnWriteArrayList<SyncState<Unit>>()
        // Dispatchers.Unconfined starts the collection inside launch, so the collector is
        // listening before the first click.
        scope.launch(Dispatchers.Unconfined) { sync.backendTestLanneLioSyncer.results.collect { states += it } }
        // A count of 1 fails only the first request to this path, so the second click is expected
        // to succeed.
        backend.failNext["/automation/epic-connect"] = 1
        val rows = shownRows()

        awaitOnMainLooper { rows().button("testLanneLio")?.clickHandler }()
        awaitLatest(states, "the failed request") { it is SyncState.Failure }
        // The handler is looked up again rather than reused, so the second click uses the row from
        // the current list.
        awaitOnMainLooper { rows().button("testLanneLio")?.clickHandler }()

        awaitLatest(states, "the request's success") { it is SyncState.Success }
    }

    @Test
    fun theKeyValueStoreShowsTheTooltipFlagAndClearsIt() {
        withMainLooper { keyValueStore.setString("hasDismissedFilterTooltip", "true") }
        val rows = shownRows()
        assertEquals("true", (awaitOnMainLooper { rows().row("hasDismissedFilterTooltip") } as SettingsItem.ValueItem).value)

        // The list was awaited on the line before, so the button is read without waiting.
        rows().button("ClearKeyValueStore")!!.clickHandler!!()

        // The non-empty check keeps an empty list, in which the row lookup would also give null,
        // from ending the wait.
        awaitOnMainLooper { rows().takeIf { it.isNotEmpty() && it.row("hasDismissedFilterTooltip") == null } }
        // Checks the preferences file directly, so the key has to be gone from storage and not
        // just from the list.
        assertFalse(context.getSharedPreferences("quatenor.internalprefs", 0).contains("hasDismissedFilterTooltip"))
    }

    @Test
    fun theFileCacheCountsTheFilesInEachCacheDirectory() {
        // Two files go into the downloads cache directory and no stickers directory is made, so
        // the counts expected are "2" and "0".
        File(context.cacheDir, "downloads").apply { mkdirs() }.let { dir ->
            File(dir, "a.mp4").writeText("a")
            File(dir, "b.mp4").writeText("b")
        }
        val rows = shownRows()

        assertEquals("2", (awaitOnMainLooper { rows().row("filesystem_cache_Downloads") } as SettingsItem.ValueItem).value)
        assertEquals("0", (rows().row("filesystem_cache_Stickers") as SettingsItem.ValueItem).value)
    }

    @Test
    fun thePageSizePickerSetsThePageSizeTheClipSyncersFetchWith() {
        val rows = shownRows()
        val picker = (awaitOnMainLooper { rows().row("Fetch Clips Page Size") } as SettingsItem.PickerItem).picker
        // Offers four page sizes; with no sync override set, the selection is "100".
        assertEquals(listOf("2", "5", "10", "100"), picker.optionsState.toList().map { it.stableId })
        assertEquals("100", picker.selection)

        picker.selectionHandler("5")

        // The picker stores the chosen option as the Int 5 in syncOverride.
        assertEquals(5, debugOverrides.syncOverride.value)
        awaitOnMainLooper { (rows().row("Fetch Clips Page Size") as? SettingsItem.PickerItem)?.picker?.takeIf { it.selection == "5" } }
    }

    @Test
    fun signOutAndResetAsksForTheInstallationStatusToBeReset() {
        val rows = shownRows()

        awaitOnMainLooper { rows().button("uninstallApp") }.clickHandler!!()

        // Exactly one sign-out is expected, and its options ask for the installation status to be
        // reset.
        assertEquals(listOf(SignOutOptions(resetAppInstallationStatus = true)), signOuts)
    }

    @Test
    fun theCabinedModeButtonSetsCabinedModeOnTheBackendAndTheStatusFollows() {
        val rows = shownRows()
        // Waiting for the "true" label means the current status, false, has loaded before the
        // click.
        val set = awaitOnMainLooper { rows().button("setCabinedModeStatus")?.takeIf { it.buttonText == "Set Cabined Mode to true" } }

        set.clickHandler!!()

        // Both rows have to change: the status now reads TRUE and the button offers the opposite
        // value.
        awaitOnMainLooper { rows().button("cabinedModeStatus")?.takeIf { it.buttonText == "Cabined Mode Status: TRUE" } }
        awaitOnMainLooper { rows().button("setCabinedModeStatus")?.takeIf { it.buttonText == "Set Cabined Mode to false" } }
        assertTrue("acct" in backend.cabined)
    }

    @Test
    fun aBlockedClipCreatedLocallyIsCounted() {
        val rows = shownRows()
        // No blocked clip exists at first; the button creates one in the local database only, and
        // the count then reads "1".
        assertEquals("0", (awaitOnMainLooper { rows().row("clips_blockedClipsCount") } as SettingsItem.ValueItem).value)

        rows().button("clips_createBlockedClipButton")!!.clickHandler!!()

        awaitOnMainLooper { (rows().row("clips_blockedClipsCount") as? SettingsItem.ValueItem)?.takeIf { it.value == "1" } }
    }

    @Test
    fun theLocalePickerSetsTheLocaleOverride() {
        val rows = shownRows()
        val picker = (awaitOnMainLooper { rows().row("Override Locale") } as SettingsItem.PickerItem).picker
        // "System" is the selection while no locale override is set.
        assertEquals("System", picker.selection)

        picker.selectionHandler("FR")

        // Picking "FR" stores a Locale option for the FR language code as the override.
        assertEquals(LocaleRepository.LocaleOption.Locale(Localized.LanguageCode.FR), debugOverrides.localeOverride.value)
        awaitOnMainLooper { (rows().row("Override Locale") as? SettingsItem.PickerItem)?.picker?.takeIf { it.selection == "FR" } }
    }

    @Test
    fun markFilterTooltipUndismissedClearsTheDismissalOnTheBackend() {
        // The backend starts with the tooltip dismissed, and the local settings are saved to
        // match, so the status row reads "true" before the click.
        backend.accountSettings["acct"] = buildJsonObject {
            put("muteNewClipNotifications", false); put("languageId", JsonNull); put("hasDismissedFilterTooltip", true)
        }
        withMainLooper { clips.getClipSessionQueries().saveSettings(UserSettingsModel("acct", false, null, true)) }
        val rows = shownRows()
        awaitOnMainLooper { (rows().row("accountSettings_tooltipStatus") as? SettingsItem.ValueItem)?.takeIf { it.value == "true" } }

        rows().button("accountSettings_filterTooltipButton")!!.clickHandler!!()

        // The click has to clear the flag on the backend; the local status row turning "false" is
        // then awaited separately.
        awaitOnMainLooper { backend.accountSettings["acct"]?.get("hasDismissedFilterTooltip")?.jsonPrimitive?.boolean?.takeIf { !it } }
        awaitOnMainLooper { (rows().row("accountSettings_tooltipStatus") as? SettingsItem.ValueItem)?.takeIf { it.value == "false" } }
    }
}
