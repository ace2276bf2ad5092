/*
 * Tests the clip viewer and editor. They are built as LorleDexViewModel over
 * LorleDexDataSourceImpl and the app's SyncComponents, against a local BackendStandIn server and a
 * Robolectric database for acct. Clips are seeded with saveClips, then opened by sending
 * PopupItem.Clip values on lorleDexEventBus, and filter models on filteredClipsEventBus, until the
 * view model reacts. player.createView copies each rendered OverlayState into a MutableStateFlow.
 * The tests wait on that flow with withTimeout, press the buttons and handlers it exposes, and
 * check the backend's stored clips, the local database or the files produced. Mutable flows for
 * reward sharing, cabined mode and client configuration let a test change a flag before building
 * the view model.
 */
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
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import library.FilteredClipsEventBusModel
import network.NetworkEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.PreferencesStore
import syvetia.CabinedModeState
import testing.signedInScope
import testing.withMainLooper
import android.content.Context
import app.dialog.AlertDialogModel
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.serialization.json.Json
import standin.BackendStandIn
import ui.button.Button2
import kotlinx.coroutines.CompletableDeferred
import login.callback.AuthCallback
import app.clip2.StickerModel
import sticker.StickerType
import clips.filter.ClipsFilterState

@RunWith(RobolectricTestRunner::class)
class LorleDexTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The clip database for acct; saveClips, the sticker queries and the download queries all read
     * or write it.
     */
    private val database = DatabaseFactory2(DatabaseFactory(context)).openDatabase("acct")
    /**
     * The cast exposes the ClipQueryProvider view that signedInScope and the tests' sticker and
     * download queries use.
     */
    private val clips = ClipQueriesImpl(database) as ClipQueryProvider
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * The signed-in scope for acct carries the clip queries; the data source and SyncComponents
     * (twice) receive it.
     */
    private val user = signedInScope(scope, "acct", clips)
    /**
     * Bus of opened clips, shared by the data source and every view model built here.
     */
    private val lorleDexEventBus = SharedBufferFlow<PopupItem>()
    /**
     * Bus of filtered clip lists; openInViewer sends c1 and c2 on it so the viewer can swipe
     * between them.
     */
    private val filteredClipsEventBus = DropLatestFlow<FilteredClipsEventBusModel>()
    /**
     * Alerts from the view model; the delete and discard tests take their first alert from it.
     */
    private val alerts = DropLatestFlow<AlertDialogModel.Alert>()
    private val backend = BackendStandIn.start()
    /**
     * Flags a test may change before building the view model: reward on share, cabined mode, and
     * the client configuration.
     */
    private val rewardClipShared = MutableStateFlow(RewardClipSharedEnabled(false))
    private val cabinedMode = MutableStateFlow(CabinedModeState(false))
    /**
     * A maximum of one sticker in edit mode is what the editor tests expect; one test raises it to
     * 2.
     */
    private val configuration = MutableStateFlow(app.clientconfig2.ClientConfigurationResponse(maxStickersInEditMode = 1))
    /**
     * The data source's arguments are positional: stickers enabled, swipeable clips on, the
     * changeable flags, both buses, and the acct scope.
     */
    private val dataSource = LorleDexDataSourceImpl(
        lorleDexEventBus, flowOf(StickersEnabled(true)), flowOf(HostedAssets()), ClientConfigurationProviderImpl(configuration).maxStickersInEditMode, flowOf(true),
        flowOf(TranscodingSupport.Enabled), flowOf(ClipBumperEnabled(false)), flowOf(ClipBumperUrl("")),
        flowOf(SwipeableClipsEnabled(true)), rewardClipShared, flowOf(3L), flowOf(false),
        cabinedMode, filteredClipsEventBus, user,
    )

    /**
     * Auth state lives in a private shared preferences file named auth; SyncComponents and the
     * token refresher both read it.
     */
    private val authStorage = AuthStorageImpl(PreferencesStore(context.getSharedPreferences("auth", Context.MODE_PRIVATE)))

    init {
        // The credentials are saved on the main looper, with tokens issued by the backend for acct
        // and Player, before any view model is built.
        withMainLooper {
            authStorage.saveAuth("acct", "Player", backend.accessTokenFor("acct"), backend.refreshTokenFor("acct", "Player"), Long.MAX_VALUE)
        }
    }

    /**
     * Every view model built is recorded so that stop can stop it.
     */
    private val viewModels = mutableListOf<LorleDexViewModel>()
    /**
     * Filled by the tracker in viewModel() and read by the transcoding test, which may run on
     * another thread, so a copy-on-write list is used.
     */
    private val trackedEvents = java.util.concurrent.CopyOnWriteArrayList<analytics2.AnalyticsEvent>()

    @After
    fun stop() {
        // View models are stopped first, then the shared scope is cancelled, then the server is
        // stopped.
        viewModels.forEach { it.stop() }
        scope.cancel()
        backend.stop()
    }

    /** Saves the clips; with [trimOf], each is an edit of that clip trimmed to 0.1–0.3 s. */
    private fun saveClips(vararg ids: String, type: ClipType = ClipType.Simple, trimOf: String? = null) = ClipRepositoryImpl(database.clipQueries).apply {
        // Each clip gets the token jwt-<id>, a thumbnail, a download URL under the backend's
        // /media path, a 1920 by 1080 size and a 30_000 ms duration.
        ids.forEach { id ->
            saveClip(ClipModel(
                id, "acct", type, "https://clips/$id.m3u8", "jwt-$id", null, "https://clips/$id.jpg", null, null,
                "${backend.url}/media/$id.mp4", null, null, null, 1920L, 1080L, 30_000L, Relationship.Private, false, false,
                "Fortnite", "1.0", "android", "fortnite", null, 1_000L, trimOf, trimOf, trimOf?.let { 100L }, trimOf?.let { 300L },
                UploadStatus.Completed, "session-1",
            ))
        }
    }

    /** The view model as the feature provider builds it, on sync components built as the application builds them. */
    private fun viewModel(): LorleDexViewModel {
        // OkHttp client that decodes JSON while ignoring unknown keys; it serves both the API and
        // downloads.
        val client = HttpClient(OkHttp) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } }
        // A separate app database named FenrotixAppDatabase, distinct from the acct clip database.
        val appDatabase = DatabaseComponent(
            PostpartyAppDatabaseImpl(DatabaseFactory(context).createDatabase(PostpartyAppDatabaseImpl.Schema, "FenrotixAppDatabase"))
        )
        val fileSystem = PlatformFileSystem(SessionDeleter(context))
        val localized = LocalizedStringProvider(MutableStateFlow(Localized.LocaleId("US", Localized.LanguageCode.EN)))
        // The same ScopedValue is the provider's only emission and its current value.
        val databaseValue = ScopedValue(scope, appDatabase)
        // Builds the workers the view model needs. The arguments follow SyncComponents'
        // constructor order, with the acct scope passed twice and session-1 as the session.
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
        // Records every tracked event, ignoring the user, session and timestamp.
        val tracker = object : EventTracker {
            override fun trackEvent(event: analytics2.AnalyticsEvent, userId: String?, sessionId: String, timestampMs: Long) {
                trackedEvents += event
            }
        }
        // The analytics controller over the recording tracker; the watch-time test reads its
        // clipsWatchedRequests.
        val analytics = AnalyticsControllerImpl(
            tracker, emptyFlow(), StringFlowMapper(flowOf(SessionState.Initializing)), emptyFlow(),
            MutableSharedFlow(), emptyFlow(), MutableSharedFlow(), emptyFlow(), ClipResyncCompletionReceiver(),
        )
        // Deletion, favourite, edit, download, upload, sticker, viewed, reward and paging work all
        // come from sync, so the view model's actions run the app's own sync workers against the
        // backend.
        return LorleDexViewModel(
            localized, user, dataSource, analytics, MutableStateFlow(MuteState(false)), DropLatestFlow(), lorleDexEventBus,
            alerts, sync.clipDeletionWorker, sync.clipFavoriteWorker, sync.clipEditSync, sync.primaryClipsSyncer,
            sync.stickerSyncHandler, sync.clipViewedSync, sync.rewardSync, flowOf("acct"), sync.clipDownloadSyncWorker,
            sync.clipUploadSyncWorker, sync.paginatedClipSyncer,
        ).also { viewModels += it }
    }

    @Test
    fun anOpenedClipIsReadFromTheClipDatabaseAndClosedByItsModel() = runBlocking {
        saveClips("c1", "c2")
        // models holds the latest emission; seen counts emissions so the test knows the collector
        // has started.
        val models = MutableStateFlow<LorleDexModel?>(null)
        val seen = MutableStateFlow(0)
        scope.launch { dataSource.lorleDexViewFlow().collect { models.value = it; seen.value++ } }
        // Waiting for a first emission makes sure the collector is subscribed before any clip is
        // sent on the bus.
        withTimeout(10_000) { seen.first { it > 0 } }

        // The bus keeps no value: the clip is sent again until the data source has received it.
        val model = withTimeout(10_000) {
            while (models.value?.lorleDexView == null) {
                lorleDexEventBus.emit(PopupItem.Clip("c1", PopupItem.Route.Standard, Referer.Controller, false, true))
                delay(100)
            }
            models.value!!
        }
        assertEquals("c1", model.stableId)
        // The stream URL is the one saveClips stored for c1.
        assertEquals("https://clips/c1.m3u8", model.lorleDexView!!.streamingRawUrl)
        // Its swipeable list holds only c1.
        assertEquals(listOf("c1"), model.swipeableClips!!.map { it.originClipId })

        // Closing makes the view flow emit null.
        model.closeLorleDex()
        withTimeout(10_000) { models.first { it == null } }
        assertNull(models.value)
    }

    /**
     * Renders the player into overlays and opens c1 with the filtered list of c1 and c2. Returns
     * the first shown state that holds both clips.
     */
    private suspend fun openInViewer(vm: LorleDexViewModel, overlays: MutableStateFlow<OverlayState>): OverlayState.Shown {
        vm.player.createView { overlays.value = it }
        // The buses keep no value: they are sent again until the view model's data source has received them.
        withTimeout(10_000) {
            // The loop ends once the model holds two swipeable clips, which proves both buses were
            // received.
            while (vm.lorleDexModelFlow.value?.swipeableClips?.size != 2) {
                filteredClipsEventBus.emit(FilteredClipsEventBusModel(listOf("c1", "c2"), ClipsFilterState()))
                lorleDexEventBus.emit(PopupItem.Clip("c1", PopupItem.Route.Standard, Referer.Controller, false, true))
                delay(100)
            }
        }

        return withTimeout(10_000) {
            // The model can have both clips before the overlay renders them, so the overlay is
            // awaited separately.
            overlays.filterIsInstance<OverlayState.Shown>().first { it.content.clipsElement.size == 2 }
        }
    }

    /**
     * Presses the current clip's Edit button and waits for a state that shows edit controls.
     */
    private suspend fun openEditor(shown: OverlayState.Shown, overlays: MutableStateFlow<OverlayState>): OverlayState.Shown {
        (shown.content.currentClipElement as app.clip.ClipContent.ClipElement.Available)
            .topRightActionButtons.single { it.icon is Button2.Icon.EditClipIcon }.resolveClickAction()
        return withTimeout(10_000) { overlays.filterIsInstance<OverlayState.Shown>().first { it.content.editControlsElement != null } }
    }

    /**
     * Returns null when the state is hidden, the clip is not Available, or no trim widget is
     * shown.
     */
    private fun trimOf(shown: OverlayState) =
        ((shown as? OverlayState.Shown)?.content?.currentClipElement as? app.clip.ClipContent.ClipElement.Available)?.editTrimWidget

    @Test
    fun swipingInTheViewerOpensTheNextClip() = withMainLooper {
        saveClips("c1", "c2")
        val overlays = MutableStateFlow<OverlayState>(OverlayState.Hidden)
        val shown = openInViewer(viewModel(), overlays)
        assertEquals("c1", shown.content.currentClipStableId)
        // The playback URL is the stored stream URL with the clip's token jwt-c1 appended as the s
        // parameter.
        assertEquals("https://clips/c1.m3u8?s=jwt-c1", (shown.content.currentClipElement as app.clip.ClipContent.ClipElement.Available).video.url)

        // Selecting c2 must re-render with c2 current and its own token in the URL.
        shown.content.onNewClipSelectedHandler("c2")
        val next = withTimeout(10_000) {
            overlays.filterIsInstance<OverlayState.Shown>().first { it.content.currentClipStableId == "c2" }
        }
        assertEquals("https://clips/c2.m3u8?s=jwt-c2", (next.content.currentClipElement as app.clip.ClipContent.ClipElement.Available).video.url)
    }

    @Test
    fun aClipsWatchTimeRunsWhileItPlaysInTheViewerUntilItCloses() = withMainLooper {
        saveClips("c1", "c2")
        val vm = viewModel()
        val overlays = MutableStateFlow<OverlayState>(OverlayState.Hidden)
        openInViewer(vm, overlays)
        // Closing hides the overlay, and the watch time is reported after that.
        vm.lorleDexModelFlow.value!!.closeLorleDex()
        withTimeout(10_000) { overlays.first { it == OverlayState.Hidden } }

        // single asserts exactly one watch request, which must be for c1.
        val watched = withTimeout(10_000) { vm.analyticsController.clipsWatchedRequests.first { it.isNotEmpty() } }.single()
        assertEquals("c1", watched.clipId)
        // The time only has to fall between 0 and 20_000 ms; the message shows the value on
        // failure.
        assertTrue(watched.timeMs.toString(), watched.timeMs in 0L..20_000L)
    }

    @Test
    fun aStickerPickedInTheEditorIsSavedWithTheClipsEdit() = withMainLooper {
        // The backend holds only c1, so a saved edit shows up as a second backend clip.
        backend.addClip("acct", "c1")
        saveClips("c1", "c2")
        // s1 is a common sticker; s2 is a custom sticker tied to c1.
        clips.getTalviTixQueries().saveClips(arrayListOf(
            StickerModel("s1", "https://cdn.example/s1.png", StickerType.Common, 64L, 32L, "Fortnite", ""),
            StickerModel("s2", "file:///stickers/c1-s2.png", StickerType.Custom, 64L, 64L, null, "c1"),
        ))
        val overlays = MutableStateFlow<OverlayState>(OverlayState.Hidden)
        val shown = openInViewer(viewModel(), overlays)
        val editor = openEditor(shown, overlays)
        // The sticker sheet starts hidden.
        assertTrue(!editor.content.availableStickersSheet.isVisible)

        val toggles = editor.content.editControlsElement as app.clip.ClipContent.EditControlsElement.ToggleButtons
        toggles.buttons.single { it.icon is Button2.Icon.StickersIcon }.resolveClickAction()
        val sheet = withTimeout(10_000) {
            overlays.filterIsInstance<OverlayState.Shown>().first { it.content.availableStickersSheet.isVisible }
        }.content.availableStickersSheet
        // The custom s2 comes first in its own collection, then the common s1.
        assertEquals(listOf(listOf("s2"), listOf("s1")), sheet.availableStickers.map { collection -> collection.items.map { it.stableId } })

        // Adds s2, the only item of the first collection.
        sheet.availableStickers.first().items.single().addActionHandler()
        // One sticker is the clip's maximum here, so once it is added the Stickers button turns off.
        withTimeout(10_000) {
            overlays.filterIsInstance<OverlayState.Shown>().first { shown ->
                val buttons = (shown.content.editControlsElement as? app.clip.ClipContent.EditControlsElement.ToggleButtons)?.buttons
                buttons?.single { it.icon is Button2.Icon.StickersIcon }?.isEnabled == false
            }
        }
        // Adding a sticker saves nothing yet: the backend still holds only c1.
        assertTrue(backend.clips.getValue("acct").keys == setOf("c1"))
        // Once the viewer knows its size, the added sticker is drawn over the video, editable.
        ((overlays.value as OverlayState.Shown).content.currentClipElement as app.clip.ClipContent.ClipElement.Available)
            .setViewPortSizeHandler(app.norleria.Size(1080f, 1920f))
        // The editable sticker overlay appears only after the viewport size is known.
        val placed = withTimeout(10_000) {
            overlays.filterIsInstance<OverlayState.Shown>().mapNotNull {
                (it.content.currentClipElement as? app.clip.ClipContent.ClipElement.Available)?.videoStickerOverlay
                    as? app.clip.ClipContent.ClipElement.Available.StickerOverlay.EditableStickers
            }.first()
        }
        // Exactly the one added sticker is placed.
        assertEquals(1, placed.editableStickers.size)

        val save = overlays.value as OverlayState.Shown
        (save.content.primaryActionElement!!.oneOfActionButton as app.clip.ClipContent.PrimaryActionElement.PrimaryAction.GenericAction)
            .button.resolveClickAction()
        // Saving creates a second backend clip; the test polls every 50 ms.
        withTimeout(10_000) { while (backend.clips.getValue("acct").size < 2) delay(50) }
        // The edit is the clip whose id is not "c1"; ids are compared as JSON text, hence the
        // quotes.
        val edit = backend.clips.getValue("acct").values.single { it["id"].toString() != "\"c1\"" }
        // The edit's metadata must name s2.
        assertTrue(edit.toString(), edit["editMetadata"].toString().contains("s2"))
        // After saving, the editor closes.
        withTimeout(10_000) { overlays.filterIsInstance<OverlayState.Shown>().first { it.content.editControlsElement == null } }
        Unit
    }

    @Test
    fun aStickerRemovedInTheEditorLeavesItsEdits() = withMainLooper {
        saveClips("c1", "c2")
        // Only s2 is stored, so the sheet has one collection with one item.
        clips.getTalviTixQueries().saveClips(arrayListOf(StickerModel("s2", "file:///stickers/c1-s2.png", StickerType.Custom, 64L, 64L, null, "c1")))
        val overlays = MutableStateFlow<OverlayState>(OverlayState.Hidden)
        val editor = openEditor(openInViewer(viewModel(), overlays), overlays)
        // Local helpers that read the current clip, its editable stickers and the Stickers button
        // from any overlay value; each returns null when the state lacks that part.
        fun Any?.available() = (this as? OverlayState.Shown)?.content?.currentClipElement as? app.clip.ClipContent.ClipElement.Available
        fun Any?.stickers() = (available()?.videoStickerOverlay as? app.clip.ClipContent.ClipElement.Available.StickerOverlay.EditableStickers)?.editableStickers
        fun Any?.stickersButton() = ((this as? OverlayState.Shown)?.content?.editControlsElement as? app.clip.ClipContent.EditControlsElement.ToggleButtons)
            ?.buttons?.single { it.icon is Button2.Icon.StickersIcon }
        editor.stickersButton()!!.resolveClickAction()
        withTimeout(10_000) { overlays.filterIsInstance<OverlayState.Shown>().first { it.content.availableStickersSheet.isVisible } }
            .content.availableStickersSheet.availableStickers.single().items.single().addActionHandler()
        overlays.value.available()!!.setViewPortSizeHandler(app.norleria.Size(1080f, 1920f))
        // Waits until exactly one sticker is placed.
        val placed = withTimeout(10_000) { overlays.mapNotNull { it.stickers()?.singleOrNull() }.first() }

        placed.remove()
        // With the sticker gone the clip is under its maximum again, so the Stickers button turns back on.
        withTimeout(10_000) { overlays.first { it.stickers()?.isEmpty() == true && it.stickersButton()?.isEnabled == true } }
        Unit
    }

    @Test
    fun aTrimmedRangeIsSavedWithTheClipsEdit() = withMainLooper {
        backend.addClip("acct", "c1")
        saveClips("c1", "c2")
        val overlays = MutableStateFlow<OverlayState>(OverlayState.Hidden)
        val editor = openEditor(openInViewer(viewModel(), overlays), overlays)
        val trim = trimOf(editor)!!
        // A fresh trim covers the whole 30_000 ms clip.
        assertEquals(listOf(0L, 30_000L), listOf(trim.startPoint.timestamp, trim.endPoint.timestamp))

        trim.startPoint.timestampActionHandler(5_000L)
        // A handle is capped at the clip's duration.
        withTimeout(10_000) { overlays.first { trimOf(it)?.startPoint?.timestamp == 5_000L } }
        // An end of 45_000 lies past the clip, so it is capped at 30_000, leaving 30_000 - 5_000 =
        // 25_000 ms, shown as "25.0s".
        trimOf(overlays.value)!!.endPoint.timestampActionHandler(45_000L)
        withTimeout(10_000) { overlays.first { trimOf(it)?.trimmedDurationLabel == "25.0s" } }
        // A range moved past the clip's start keeps its length inside the clip.
        trimOf(overlays.value)!!.rangeActionHandler(app.clip.Range(-2_000L, 23_000L))
        // The range from -2_000 to 23_000 is 25_000 ms long; it is shifted to 0 to 25_000.
        val trimmed = withTimeout(10_000) { overlays.filterIsInstance<OverlayState.Shown>().first { trimOf(it)?.startPoint?.timestamp == 0L } }
        assertEquals(25_000L, trimOf(trimmed)!!.endPoint.timestamp)

        (trimmed.content.primaryActionElement!!.oneOfActionButton as app.clip.ClipContent.PrimaryActionElement.PrimaryAction.GenericAction)
            .button.resolveClickAction()
        withTimeout(10_000) { while (backend.clips.getValue("acct").size < 2) delay(50) }
        // The edit's metadata is read as a JsonObject.
        val edit = backend.clips.getValue("acct").values.single { it["id"].toString() != "\"c1\"" }["editMetadata"] as kotlinx.serialization.json.JsonObject
        // JSON numbers are compared as text: start 0 and end 25000.
        assertEquals(listOf("0", "25000"), listOf(edit["startTimeMillis"].toString(), edit["endTimeMillis"].toString()))
    }

    @Test
    fun closingTheEditorWithUnsavedEditsAsksFirstAndDiscardingDropsThem() = withMainLooper {
        backend.addClip("acct", "c1")
        saveClips("c1", "c2")
        val overlays = MutableStateFlow<OverlayState>(OverlayState.Hidden)
        // Started undispatched, so it subscribes before any alert can be sent; it completes on the
        // first alert only.
        val alert = scope.async(start = CoroutineStart.UNDISPATCHED) { alerts.events.first() }
        // With no edits the editor closes straight away.
        val shown = openInViewer(viewModel(), overlays)
        openEditor(shown, overlays).content.closeElement!!.resolveClickAction()
        withTimeout(10_000) { overlays.filterIsInstance<OverlayState.Shown>().first { it.content.editControlsElement == null } }
        // Still active, because closing an unedited editor sent no alert.
        assertTrue(alert.isActive)

        val editor = openEditor(overlays.value as OverlayState.Shown, overlays)
        // Moving the start to 5_000 leaves an unsaved edit.
        trimOf(editor)!!.startPoint.timestampActionHandler(5_000L)
        val edited = withTimeout(10_000) { overlays.filterIsInstance<OverlayState.Shown>().first { trimOf(it)?.startPoint?.timestamp == 5_000L } }

        edited.content.closeElement!!.resolveClickAction()
        // Closing with the edit sends an alert, whose first button discards.
        val discard = withTimeout(10_000) { alert.await() }.button1!!
        // The editor stays open until a choice is made.
        assertTrue((overlays.value as OverlayState.Shown).content.editControlsElement != null)
        discard.action!!()

        withTimeout(10_000) { overlays.filterIsInstance<OverlayState.Shown>().first { it.content.editControlsElement == null } }
        // Discarding uploaded nothing: the backend still holds only c1.
        assertEquals(setOf("c1"), backend.clips.getValue("acct").keys)
    }

    @Test
    fun aCompositeClipOpensWithoutTheEditButton() = withMainLooper {
        // Both clips are Composite.
        saveClips("c1", "c2", type = ClipType.Composite)
        val overlays = MutableStateFlow<OverlayState>(OverlayState.Hidden)
        val shown = openInViewer(viewModel(), overlays)
        val icons = (shown.content.currentClipElement as app.clip.ClipContent.ClipElement.Available).topRightActionButtons.map { it.icon }
        // A Composite clip must still offer Delete but not Edit; the icons are printed on failure.
        assertTrue(icons.toString(), icons.any { it is Button2.Icon.DeleteIcon } && icons.none { it is Button2.Icon.EditClipIcon })
    }

    @Test
    fun savingFromTheLibraryDownloadsTheClipHandsItToTheSaveHandlerAndClosesTheViewer() = withMainLooper {
        // 2048 bytes are served as c1.mp4, the download URL that saveClips gives c1.
        backend.media["c1.mp4"] = ByteArray(2048) { it.toByte() }
        saveClips("c1")
        val vm = viewModel()
        val overlays = MutableStateFlow<OverlayState>(OverlayState.Hidden)
        vm.player.createView { overlays.value = it }
        val saved = CompletableDeferred<String>()
        // The save handler records the file path and reports Success through the callback it is
        // given.
        val handler = object : AuthCallback {
            override fun onResult(clipFilePath: String, onFinishedLog: SaveResultHandler) {
                saved.complete(clipFilePath)
                onFinishedLog(AuthCallback.AuthOutcome.Success)
            }
        }
        withTimeout(10_000) {
            // A QuickSave popup is sent again and again until the file arrives or the viewer
            // opens.
            while (!saved.isCompleted && overlays.value == OverlayState.Hidden) {
                lorleDexEventBus.emit(PopupItem.Clip("c1", PopupItem.Route.QuickSave(handler), Referer.Controller, true, false))
                delay(100)
            }
        }

        val file = java.io.File(withTimeout(10_000) { saved.await() })
        // The downloaded file holds the 2048 bytes that were served.
        assertEquals(2048L, file.length())
        // After saving, the viewer closes.
        withTimeout(10_000) { overlays.first { it == OverlayState.Hidden } }
        Unit
    }

    /**
     * The preview's primary action; each test then casts it to the kind it expects.
     */
    private fun primaryActionOf(shown: OverlayState.Shown) = shown.content.primaryActionElement!!.oneOfActionButton

    @Test
    fun thePreviewShowsTheClipsSizeAndLengthBesideItsAction() = withMainLooper {
        saveClips("c1", "c2")
        val overlays = MutableStateFlow<OverlayState>(OverlayState.Hidden)
        val element = openInViewer(viewModel(), overlays).content.primaryActionElement!!
        val info = element.videoInfo!!
        // The resolution title and its accessibility text come from the stored 1920 by 1080 size.
        assertEquals("1920x1080" to "1920 by 1080", info.videoResolution.title to info.videoResolution.icon!!.accessibilityText)
        // 30_000 ms is formatted as "30.0s" and read out as "30.0 seconds".
        assertEquals("30.0s" to "30.0 seconds", info.videoDuration.title to info.videoDuration.icon!!.accessibilityText)
        // The aspect ratio is width over height, 1920 / 1080 ≈ 1.778, within 0.001.
        assertEquals(1920f / 1080, element.videoAspectRatio!!, 0.001f)
    }

    @Test
    fun thePreviewsShareButtonPreparesTheClipAndShowsTheShareSheet() = withMainLooper {
        backend.media["c1.mp4"] = ByteArray(4096) { it.toByte() }
        saveClips("c1", "c2")
        val overlays = MutableStateFlow<OverlayState>(OverlayState.Hidden)
        val shown = openInViewer(viewModel(), overlays)
        (primaryActionOf(shown) as app.clip.ClipContent.PrimaryActionElement.PrimaryAction.GenericAction).button.resolveClickAction()

        // Pressing the preview's action prepares the file, after which the share widget appears.
        val sheet = withTimeout(10_000) {
            overlays.filterIsInstance<OverlayState.Shown>().first { it.content.primaryActionElement?.shareWidget != null }
        }.content.primaryActionElement!!.shareWidget!!.shareActions
        // The prepared file holds the 4096 bytes that were served.
        assertEquals(4096L, java.io.File(sheet.systemShareSheetAction.clipFilePath).length())
    }

    @Test
    fun inCabinedModeThePreviewSavesTheClipToTheDeviceInsteadOfSharing() = withMainLooper {
        // Cabined mode is set before the view model exists.
        cabinedMode.value = CabinedModeState(true)
        backend.media["c1.mp4"] = ByteArray(2048) { it.toByte() }
        saveClips("c1", "c2")
        val overlays = MutableStateFlow<OverlayState>(OverlayState.Hidden)
        val shown = openInViewer(viewModel(), overlays)
        val saved = CompletableDeferred<String>()
        val handler = object : AuthCallback {
            override fun onResult(clipFilePath: String, onFinishedLog: SaveResultHandler) {
                saved.complete(clipFilePath)
                onFinishedLog(AuthCallback.AuthOutcome.Success)
            }
        }
        (primaryActionOf(shown) as app.clip.ClipContent.PrimaryActionElement.PrimaryAction.SaveToDevice).button.clickHandlerWithParam!!(handler)

        // The SaveToDevice button takes the handler as its parameter; the file handed over holds
        // 2048 bytes.
        assertEquals(2048L, java.io.File(withTimeout(10_000) { saved.await() }).length())
    }

    /** Shares c1 from the library, as its quick share does, and gives the share sheet's actions. */
    private suspend fun quickShareSheet(media: ByteArray = ByteArray(4096) { it.toByte() }): app.clip.ShareActions {
        // The served media is set before the clip is saved and the view model is built.
        backend.media["c1.mp4"] = media
        saveClips("c1")
        val vm = viewModel()
        val overlays = MutableStateFlow<OverlayState>(OverlayState.Hidden)
        vm.player.createView { overlays.value = it }
        withTimeout(10_000) {
            while (overlays.value == OverlayState.Hidden) {
                // The ReadOnly route with the flags true and false is how c1 is opened for
                // sharing.
                lorleDexEventBus.emit(PopupItem.Clip("c1", PopupItem.Route.ReadOnly, Referer.Controller, true, false))
                delay(100)
            }
        }
        return withTimeout(10_000) {
            overlays.filterIsInstance<OverlayState.Shown>().first { it.content.primaryActionElement?.shareWidget != null }
        }.content.primaryActionElement!!.shareWidget!!.shareActions
    }

    @Test
    fun aCompletedShareClaimsTheSharedClipRewardWhereTheFlagSaysSo() = withMainLooper {
        // The reward flag is switched on before building.
        rewardClipShared.value = RewardClipSharedEnabled(true)
        val tikTok = quickShareSheet().tikTok
        // Two calls, first with false then with true; exactly one claim, for acct, is expected.
        tikTok.onAction(tikTok, false)
        tikTok.onAction(tikTok, true)
        // Polled under a lock on the claims list itself until a claim appears.
        withTimeout(10_000) { while (synchronized(backend.rewardClaims) { backend.rewardClaims.isEmpty() }) delay(50) }
        // A short pause lets any further claim arrive before the list is checked.
        delay(200)
        assertEquals(listOf("acct"), synchronized(backend.rewardClaims) { backend.rewardClaims.toList() })
    }

    @Test
    fun sharingFromTheLibraryPreparesTheClipAndShowsTheShareSheet() = withMainLooper {
        val sheet = quickShareSheet()
        assertEquals(4096L, java.io.File(sheet.systemShareSheetAction.clipFilePath).length())
        // The second share action reuses the same prepared file.
        assertEquals(sheet.systemShareSheetAction.clipFilePath, sheet.tikTok.clipFilePath)
    }

    @Test
    fun sharingATrimmedEditTranscodesTheOriginalsTrimAndTracksTheTranscoding() = withMainLooper {
        // Only e1 is an edit; quickShareSheet then saves c1 and serves the bundled test video as
        // its media.
        saveClips("e1", trimOf = "c1")
        val sheet = quickShareSheet(javaClass.classLoader!!.getResourceAsStream("test_video.mp4")!!.readBytes())
        val path = sheet.systemShareSheetAction.clipFilePath
        // The output file is named from the clip's game and the edit id.
        assertTrue(path, path.endsWith("Fortnite_e1_transcode.mp4"))
        // The transcoded length is 300 - 100 = 200 ms, read back as 0.2 s within 0.05.
        assertEquals(0.2, quatenor.videoutils.PlatformVideoTranscoder().readDuration(path)!!.toDouble(), 0.05)

        // The transcoding event may be tracked after the file is ready, so it is polled for.
        val event = withTimeout(10_000) {
            while (trackedEvents.none { it.eventName == "clip_transcoding" }) delay(50)
            trackedEvents.single { it.eventName == "clip_transcoding" }
        }
        // The event reports the stored duration of 30000 and success, both compared as text.
        assertEquals(listOf("30000", "true"), listOf("clipDuration", "successful").map { event.properties[it].toString() })
    }

    @Test
    fun deletingTheOpenedClipAsksFirstThenDeletesItAndClosesTheViewer() = withMainLooper {
        backend.addClip("acct", "c1")
        backend.addClip("acct", "c2")
        saveClips("c1", "c2")
        val overlays = MutableStateFlow<OverlayState>(OverlayState.Hidden)
        val shown = openInViewer(viewModel(), overlays)
        // The alert collector starts before the delete press, so the confirmation cannot be
        // missed.
        val alert = scope.async(start = CoroutineStart.UNDISPATCHED) { alerts.events.first() }

        val current = shown.content.currentClipElement as app.clip.ClipContent.ClipElement.Available
        current.topRightActionButtons.single { it.icon is Button2.Icon.DeleteIcon }.resolveClickAction()
        // Pressing delete alone leaves c1 on the backend.
        assertTrue(backend.clips.getValue("acct").containsKey("c1"))
        withTimeout(10_000) { alert.await() }.button1!!.action!!()

        // Confirming closes the viewer, and then the backend drops c1.
        withTimeout(10_000) { overlays.first { it == OverlayState.Hidden } }
        withTimeout(10_000) { while (backend.clips.getValue("acct").containsKey("c1")) delay(50) }
        // The local download query for acct eventually lists only c2.
        assertEquals(listOf("c2"), clips.getClipDownloadQueries().getClips("acct").first { it.size == 1 }.map { it.id })
    }

    /**
     * Returns the shown state's current clip when it is Available, or null otherwise.
     */
    private fun Any?.available() = (this as? OverlayState.Shown)?.content?.currentClipElement as? app.clip.ClipContent.ClipElement.Available

    @Test
    fun theToolbarsFavouriteMarksTheClipFavouriteOnTheBackendAndFlipsItsIcon() = withMainLooper {
        backend.addClip("acct", "c1")
        saveClips("c1", "c2")
        val overlays = MutableStateFlow<OverlayState>(OverlayState.Hidden)
        openInViewer(viewModel(), overlays).available()!!
            .topRightActionButtons.single { it.icon is Button2.Icon.NotFavoritedIcon }.resolveClickAction()

        // The icon flips to Favorited in the overlay.
        withTimeout(10_000) { overlays.first { it.available()?.topRightActionButtons?.any { b -> b.icon is Button2.Icon.FavoritedIcon } == true } }
        // The backend's favorite field for c1, read as JSON text, must become true.
        withTimeout(10_000) { while (backend.clips.getValue("acct").getValue("c1")["favorite"].toString() != "true") delay(50) }
    }

    @Test
    fun theMuteButtonMutesThePlayedClipAndTurnsIntoUnmute() = withMainLooper {
        saveClips("c1", "c2")
        val overlays = MutableStateFlow<OverlayState>(OverlayState.Hidden)
        val mute = openInViewer(viewModel(), overlays).available()!!.bottomLeftActionButton!!
        // The clip starts unmuted.
        assertTrue(mute.icon is Button2.Icon.UnmutedIcon)
        mute.resolveClickAction()

        // Waits until the video reports isMuted.
        val muted = withTimeout(10_000) { overlays.mapNotNull { it.available() }.first { it.video!!.isMuted } }
        // The button becomes MutedIcon, with the accessibility text "Unmute".
        assertEquals("Unmute", (muted.bottomLeftActionButton!!.icon as Button2.Icon.MutedIcon).accessibilityText)
    }

    @Test
    fun theStickersButtonTurnsOffOnceTheClipHoldsTheAccountsMaximum() = withMainLooper {
        // The limit is raised to 2 before the view model is built.
        configuration.value = app.clientconfig2.ClientConfigurationResponse(maxStickersInEditMode = 2)
        saveClips("c1", "c2")
        // One custom sticker, s2, is stored; the loop adds it twice.
        clips.getTalviTixQueries().saveClips(arrayListOf(StickerModel("s2", "file:///stickers/c1-s2.png", StickerType.Custom, 64L, 64L, null, "c1")))
        val overlays = MutableStateFlow<OverlayState>(OverlayState.Hidden)
        // The viewport size is set so that added stickers appear in the overlay.
        openEditor(openInViewer(viewModel(), overlays), overlays).available()!!.setViewPortSizeHandler(app.norleria.Size(1080f, 1920f))
        fun Any?.stickersButton() = ((this as? OverlayState.Shown)?.content?.editControlsElement as? app.clip.ClipContent.EditControlsElement.ToggleButtons)
            ?.buttons?.single { it.icon is Button2.Icon.StickersIcon }
        fun Any?.stickerCount() = (available()?.videoStickerOverlay as? app.clip.ClipContent.ClipElement.Available.StickerOverlay.EditableStickers)?.editableStickers?.size
        // Each round waits until the count equals the stickers added so far with the button still
        // on, then adds s2 once more.
        repeat(2) { added ->
            // Below the maximum the button stays on.
            val shown = withTimeout(10_000) { overlays.first { it.stickerCount() == added && it.stickersButton()?.isEnabled == true } } as OverlayState.Shown
            // The sheet may still be open from the previous round, so the button is pressed only
            // when the sheet is hidden.
            if (!shown.content.availableStickersSheet.isVisible) shown.stickersButton()!!.resolveClickAction()
            withTimeout(10_000) { overlays.filterIsInstance<OverlayState.Shown>().first { it.content.availableStickersSheet.isVisible } }
                .content.availableStickersSheet.availableStickers.single().items.single().addActionHandler()
        }

        // After two additions the count reaches the limit of 2, and the button turns off.
        withTimeout(10_000) { overlays.first { it.stickerCount() == 2 && it.stickersButton()?.isEnabled == false } }
        Unit
    }
}
