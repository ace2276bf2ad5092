package lorledex

import analytics.AnalyticsControllerImpl
import analytics2.EventTracker
import app.auth.AuthStorageImpl
import app.auth.AutoAuthTokenRefresher
import app.auth.SessionState
import app.buffer.DropLatestFlow
import app.buffer.SharedBufferFlow
import app.clientconfig.ClientConfigurationProviderImpl
import app.clientconfig.ClipBumperEnabled
import app.clientconfig.ClipBumperUrl
import app.clientconfig.MappedNotNullFlow
import app.clientconfig.RewardClipSharedEnabled
import app.clientconfig.StickersEnabled
import app.clientconfig.SwipeableClipsEnabled
import app.clientconfig2.HostedAssets
import app.clip.OverlayState
import app.clip.sync.ClipType
import app.clip.sync.Relationship
import app.clip.sync.UploadStatus
import app.clip2.ClipModel
import app.clip2.ClipQueriesImpl
import app.clip2.ClipQueryProvider
import app.clip2.DatabaseComponent
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.filesystem.PlatformFileSystem
import app.installid.InstallId
import app.localization.Localized
import app.localization.LocalizedStringProvider
import app.network.HttpClientProviderImpl
import app.norleria.ClientProperties
import app.norleria.Platform
import app.norleria.StringFlowMapper
import app.session3.SessionDeleter
import app.sticker.ImageWriter
import app.sync.ScopedFlowWrapper
import app.sync.ScopedProvider
import app.sync.ScopedValue
import app.sync.SyncComponents
import app.sync.TalviTixSessionId
import app.talvitix.ClipRepositoryImpl
import app.transcode.TranscodingSupport
import account.service.ForceLinkedAccountsModel
import appdatabase.PostpartyAppDatabaseImpl
import clips.sync.ClipResyncCompletionReceiver
import download.DownloadManagerImpl
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import keyvalue.CoroutineKeyValueStore
import keyvalue.SharedPreferencesKeyValueStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import library.FilteredClipsEventBusModel
import network.NetworkEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.PreferencesStore
import syvetia.CabinedModeState
import testing.signedInScope
import testing.withMainLooper
import android.content.Context
import clips.filter.ClipsFilterState

@RunWith(RobolectricTestRunner::class)
class LorleDexTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = DatabaseFactory2(DatabaseFactory(context)).openDatabase("acct")
    private val clips = ClipQueriesImpl(database) as ClipQueryProvider
    private val scope = CoroutineScope(SupervisorJob())
    private val user = signedInScope(scope, "acct", clips)
    private val lorleDexEventBus = SharedBufferFlow<PopupItem>()
    private val filteredClipsEventBus = DropLatestFlow<FilteredClipsEventBusModel>()
    private val dataSource = LorleDexDataSourceImpl(
        lorleDexEventBus, flowOf(StickersEnabled(true)), flowOf(HostedAssets()), flowOf(5L), flowOf(true),
        flowOf(TranscodingSupport.Enabled), flowOf(ClipBumperEnabled(false)), flowOf(ClipBumperUrl("")),
        flowOf(SwipeableClipsEnabled(true)), flowOf(RewardClipSharedEnabled(false)), flowOf(3L), flowOf(false),
        flowOf(CabinedModeState(false)), filteredClipsEventBus, user,
    )

    @After
    fun stop() = scope.cancel()

    private fun saveClips(vararg ids: String) = ClipRepositoryImpl(database.clipQueries).apply {
        ids.forEach { id ->
            saveClip(ClipModel(
                id, "acct", ClipType.Simple, "https://clips/$id.m3u8", "jwt-$id", null, "https://clips/$id.jpg", null, null,
                "https://clips/$id.mp4", null, null, null, 1920L, 1080L, 30_000L, Relationship.Private, false, false,
                "Fortnite", "1.0", "android", "fortnite", null, 1_000L, null, null, null, null, UploadStatus.Completed, "session-1",
            ))
        }
    }

    /** The view model as the feature provider builds it, on sync components built as the application builds them. */
    private fun viewModel(): LorleDexViewModel {
        val authStorage = AuthStorageImpl(PreferencesStore(context.getSharedPreferences("auth", Context.MODE_PRIVATE)))
        val client = HttpClient(OkHttp)
        val appDatabase = DatabaseComponent(
            PostpartyAppDatabaseImpl(DatabaseFactory(context).createDatabase(PostpartyAppDatabaseImpl.Schema, "FenrotixAppDatabase"))
        )
        val fileSystem = PlatformFileSystem(SessionDeleter(context))
        val localized = LocalizedStringProvider(MutableStateFlow(Localized.LocaleId("US", Localized.LanguageCode.EN)))
        val databaseValue = ScopedValue(scope, appDatabase)
        val sync = SyncComponents(
            HttpClientProviderImpl(
                client, NetworkEnvironment.GameDevEnvironmentConfig(), authStorage, SharedPreferencesKeyValueStore(context),
                AutoAuthTokenRefresher(authStorage.stateFlow).tokenRefreshEvents, "35",
            ),
            ClientConfigurationProviderImpl(MappedNotNullFlow(flowOf(null))), appDatabase, authStorage,
            StringFlowMapper(flowOf(SessionState.Initializing)), localized, DropLatestFlow(), MutableSharedFlow<InstallId>(replay = 1),
            ClientProperties("Pixel", Platform.Android, "35", null), flowOf(TalviTixSessionId("session-1")), user, user,
            ScopedFlowWrapper(ScopedProvider(scope, flowOf(databaseValue), { databaseValue })), flowOf(null),
            CoroutineKeyValueStore(SharedPreferencesKeyValueStore(context)), ImageWriter(fileSystem), DropLatestFlow(),
            MutableStateFlow(ForceLinkedAccountsModel()), DownloadManagerImpl(client, client, fileSystem), fileSystem, emptyFlow(),
        )
        val tracker = object : EventTracker {
            override fun trackEvent(event: analytics2.AnalyticsEvent, userId: String?, sessionId: String, timestampMs: Long) = Unit
        }
        val analytics = AnalyticsControllerImpl(
            tracker, emptyFlow(), StringFlowMapper(flowOf(SessionState.Initializing)), emptyFlow(),
            MutableSharedFlow(), emptyFlow(), MutableSharedFlow(), emptyFlow(), ClipResyncCompletionReceiver(),
        )
        return LorleDexViewModel(
            localized, user, dataSource, analytics, MutableStateFlow(MuteState(false)), DropLatestFlow(), lorleDexEventBus,
            DropLatestFlow(), sync.clipDeletionWorker, sync.clipFavoriteWorker, sync.clipEditSync, sync.primaryClipsSyncer,
            sync.stickerSyncHandler, sync.clipViewedSync, sync.rewardSync, flowOf("acct"), sync.clipDownloadSyncWorker,
            sync.clipUploadSyncWorker, sync.paginatedClipSyncer,
        )
    }

    @Test
    fun anOpenedClipIsReadFromTheClipDatabaseAndClosedByItsModel() = runBlocking {
        saveClips("c1", "c2")
        val models = MutableStateFlow<LorleDexModel?>(null)
        val seen = MutableStateFlow(0)
        scope.launch { dataSource.lorleDexViewFlow().collect { models.value = it; seen.value++ } }
        withTimeout(10_000) { seen.first { it > 0 } }

        lorleDexEventBus.emit(PopupItem.Clip("c1", PopupItem.Route.Standard, Referer.Controller, false, true))
        val model = withTimeout(10_000) { models.filterNotNull().first { it.lorleDexView != null } }
        assertEquals("c1", model.stableId)
        assertEquals("https://clips/c1.m3u8", model.lorleDexView!!.streamingRawUrl)
        assertEquals(listOf("c1"), model.swipeableClips!!.map { it.originClipId })

        model.closeLorleDex()
        withTimeout(10_000) { models.first { it == null } }
        assertNull(models.value)
    }

    @Test
    fun swipingInTheViewerOpensTheNextClip() = withMainLooper {
        saveClips("c1", "c2")
        val vm = viewModel()
        val overlays = MutableStateFlow<OverlayState>(OverlayState.Hidden)
        val view = vm.player.createView { overlays.value = it }
        // The buses keep no value: they are sent again until the view model's data source has received them.
        withTimeout(10_000) {
            while (vm.lorleDexModelFlow.value?.swipeableClips?.size != 2) {
                filteredClipsEventBus.emit(FilteredClipsEventBusModel(listOf("c1", "c2"), ClipsFilterState()))
                lorleDexEventBus.emit(PopupItem.Clip("c1", PopupItem.Route.Standard, Referer.Controller, false, true))
                delay(100)
            }
        }

        val shown = withTimeout(10_000) {
            overlays.filterIsInstance<OverlayState.Shown>().first { it.content.clipsElement.size == 2 }
        }
        assertEquals("c1", shown.content.currentClipStableId)
        assertEquals("https://clips/c1.m3u8?s=jwt-c1", (shown.content.currentClipElement as app.clip.ClipContent.ClipElement.Available).video.url)

        shown.content.onNewClipSelectedHandler("c2")
        withTimeout(10_000) {
            overlays.filterIsInstance<OverlayState.Shown>().first { it.content.currentClipStableId == "c2" }
        }
        view.dispose()
    }
}
