/*
 * Drives the library view model end to end on the app's own sync code. Clips are fetched over HTTP
 * from a local BackendStandIn server, written into a Robolectric database and read back through
 * LibraryDataSourceImpl. showLibrary wires the data source, refresher, paging manager, favourite
 * syncer and recording holders into LibraryViewModel, and keeps every rendered Library state in
 * states. Each test seeds the backend or the database first, then calls showLibrary, waits on
 * states with await, and calls the handlers found in the rendered state. Finally it checks the
 * backend, the holders, or what was sent on the popup and alert buses.
 */
package library

import analytics.AnalyticsTracker
import app.clip.sync.NotifyingClipScope
import app.clip.sync.UpdateClipFavoriteSyncerImpl
import app.sync.UpdateClipFavoriteRef
import app.share.ShareViewModel
import lorledex.PopupItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import app.buffer.DropLatestFlow
import app.buffer.SharedBufferFlow
import app.clip.sync.ClipType
import app.clip.sync.ClipsRefresher
import app.clip.sync.GalleryServiceClientImpl
import app.clip.sync.PaginatedClipsSyncManagerImpl
import app.clip.sync.Relationship
import app.clip.sync.UploadStatus
import app.clip.sync.UserClipsSyncerDatabases
import app.clip.sync.UserClipsSyncerImpl
import app.clip.sync.ViewClipId
import app.clip2.ClipModel
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.clientconfig.BulkDeletionEnabled
import app.clientconfig.HighlightReelsEnabled
import app.clientconfig.PriveLinEnabled
import app.clipping.ClipsItem
import app.clipping.ClipsState
import app.clipping.LibraryState
import app.clipping.PaginationState
import app.clipping.PullToRefreshState
import app.deeplink.CompositeDeepLinkRouter
import app.localization.Localized
import app.localization.LocalizedStringProvider
import app.sticker.TooltipStatus
import app.sync.FetchClipsRef2
import app.sync.TalviTixSessionId
import app.sync.ValueFlowHolder
import app.talvitix.ClipGalleryViewReaderImpl
import app.talvitix.ClipRepositoryImpl
import app.talvitix.ClipStickerRepositoryImpl
import app.talvitix.ClipSubentryRepositoryImpl
import app.talvitix.ExternalAuthRepositoryImpl
import app.talvitix.ServiceAnnouncementStoreImpl
import app.transcode.TranscodingSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import network.NetworkEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import app.dialog.AlertDialogModel
import app.clip.sync.DeleteClipId
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn
import syvetia.CabinedModeState
import testing.awaitLatest
import testing.jsonClientFor
import testing.signedInScope
import users.UserModel
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/** The library's pull to refresh, paging and per-clip actions, run by the app's own sync managers against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LibrarySyncTest {
    /**
     * The server starts when the instance is built and is stopped by stop after each test.
     */
    private val backend = BackendStandIn.start()
    /**
     * The database for acct, opened under that name, which the clip repository below writes into.
     */
    private val database = DatabaseFactory2(DatabaseFactory(RuntimeEnvironment.getApplication())).openDatabase("acct")
    private val scope = CoroutineScope(SupervisorJob())
    private val clips = ClipRepositoryImpl(database.clipQueries)
    private val stores = UserClipsSyncerDatabases(
        clips, ClipStickerRepositoryImpl(database.clipStickerQueries), ClipSubentryRepositoryImpl(database.clipSubentryQueries),
    )
    /**
     * Gallery request path for acct; a count stored under it in backend.failNext makes that many
     * requests to it fail.
     */
    private val galleryPath = "/api/v1/fenrotix/gallery/acct/media/"
    /**
     * The HTTP client comes from the backend's jsonClientFor for acct, and the service URL from
     * the GameDev environment config.
     */
    private val gallery = GalleryServiceClientImpl(backend.jsonClientFor("acct"), NetworkEnvironment.GameDevEnvironmentConfig().galleryServiceUrl)
    /**
     * The fetcher used by both the refresher and the paging manager; it talks to gallery with
     * session-1 and is scoped to acct with stores as its databases.
     */
    private val fetcher = UserClipsSyncerImpl(
        gallery,
        flowOf(TalviTixSessionId("session-1")),
        signedInScope(scope, "acct", stores),
    )
    /**
     * Strings resolve for US English.
     */
    private val localized = LocalizedStringProvider(MutableStateFlow(Localized.LocaleId("US", Localized.LanguageCode.EN)))
    /**
     * Buses the view model posts popups and alerts to; tests collect them on
     * Dispatchers.Unconfined to see what was opened or shown.
     */
    private val popups = DropLatestFlow<PopupItem>()
    /**
     * Records each clip the view model marks viewed.
     */
    private val views = Holder<ViewClipId>()
    private val alerts = DropLatestFlow<AlertDialogModel.Alert>()
    /**
     * Records each single clip deletion the view model sends.
     */
    private val deletions = Holder<DeleteClipId>()
    /**
     * Filled from the view callback and read by await, which may run on another thread, so a
     * copy-on-write list is used.
     */
    private val states = CopyOnWriteArrayList<LibraryState.Library>()

    @After
    fun stop() = backend.stop()

    private class Holder<T> : ValueFlowHolder<T> {
        val sent = mutableListOf<T>()
        override fun emit(value: T) { sent += value }
        override val stateFlow: SharedFlow<T> = MutableSharedFlow()
    }

    /**
     * A completed private Simple clip of acct; only the id and the creation value vary.
     */
    private fun clip(id: String, createdAt: Long) = ClipModel(
        id, "acct", ClipType.Simple, "https://clips/$id.m3u8", null, null, null, null, null, null, null,
        null, null, null, null, 30_000L, Relationship.Private, false, false, "Fortnite", "1.0", "android",
        "fortnite", null, createdAt, null, null, null, null, UploadStatus.Completed, "session-1",
    )

    /** Shows the library of "acct" with the app's refresher and paging sync manager (pages of two clips), keeping each state. */
    private fun showLibrary(cabinedMode: Boolean = false) {
        // The data source reads acct's library through the gallery view reader, with Player as the
        // user, transcoding enabled and cabined mode taken from the argument.
        val source = LibraryDataSourceImpl(
            signedInScope(scope, "acct", LibraryDataSourceDatabases(
                ClipGalleryViewReaderImpl(database.clipGalleryQueries),
                ExternalAuthRepositoryImpl(database.externalAuthQueries),
                ServiceAnnouncementStoreImpl(database.serviceAnnouncementQueries),
            )),
            flowOf(UserModel("acct", "Player")), emptyFlow(), flowOf(TranscodingSupport.Enabled),
            flowOf(PriveLinEnabled(false)), flowOf(emptyList()), flowOf(CabinedModeState(cabinedMode)),
        )
        // Every method of this tracker returns null, so analytics calls have no effect.
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
        // The arguments are positional in LibraryViewModel's order. The paging manager and the
        // refresher share one fetcher, and favourites go through NotifyingClipScope to the
        // backend.
        val feature = LibraryViewModel(
            localized, source, flowOf("acct"), popups, SharedBufferFlow(), alerts, flowOf(TooltipStatus(true) {}), source.highlightedTabs,
            PaginatedClipsSyncManagerImpl(FetchClipsRef2(fetcher), flowOf(2), flowOf(TalviTixSessionId("session-1")), signedInScope(scope, "acct", clips)),
            ClipsRefresher(FetchClipsRef2(fetcher), flowOf(2), signedInScope(scope, "acct", Unit)),
            views,
            NotifyingClipScope(
                UpdateClipFavoriteRef(UpdateClipFavoriteSyncerImpl(gallery, signedInScope(scope, "acct", clips))),
                DropLatestFlow(), localized, signedInScope(scope, "acct", Unit),
            ),
            deletions, Holder(), Holder(),
            flowOf(1L), flowOf(HighlightReelsEnabled(false)), flowOf(BulkDeletionEnabled(false)), flowOf(false),
            CompositeDeepLinkRouter(emptyList()), Holder(), flowOf(false), tracker, DropLatestFlow(),
        )
        // Only Library states are kept; other LibraryState values are ignored.
        feature.clips.createView { if (it is LibraryState.Library) states += it }
    }

    /**
     * Delegates to awaitLatest over the recorded states; what labels the wait.
     */
    private fun await(what: String, condition: (LibraryState.Library) -> Boolean) = awaitLatest(states, what, condition)

    /**
     * Returns an empty list when the state holds no Clips; otherwise returns every clip item of
     * every entry, in entry order.
     */
    private fun LibraryState.Library.clips() =
        (clipsState as? ClipsState.Clips)?.entries.orEmpty().flatMap { it.readOnlyEntries }.filterIsInstance<ClipsItem.Clip>()

    /**
     * stableId is what the assertions compare with backend ids such as "new" or "c1".
     */
    private fun LibraryState.Library.clipIds() = clips().map { it.stableId }

    @Test
    fun pullToRefreshShowsItsSpinnerUntilTheRefreshedClipsAreStored() {
        // "new" exists only on the backend, not in the local database, so only a refresh can make
        // it appear.
        backend.addClip("acct", "new")
        showLibrary()
        // The refresh handler is read from the NotInProgress state, so the test waits until one is
        // rendered.
        val idle = await("a refresh handler") { it.pullToRefreshState is PullToRefreshState.NotInProgress }

        (idle.pullToRefreshState as PullToRefreshState.NotInProgress).refreshLibraryInvoked()

        // The spinner must show while the refresh runs.
        await("the spinner") { it.pullToRefreshState is PullToRefreshState.InProgress }
        // Both conditions sit in one predicate, so the earlier idle state cannot satisfy the wait
        // before "new" is stored.
        val done = await("the refreshed clip, spinner gone") { it.pullToRefreshState is PullToRefreshState.NotInProgress && "new" in it.clipIds() }
        assertEquals(listOf("new"), done.clipIds())
    }

    @Test
    fun aPageThatFailsToLoadOffersARetryThatFetchesTheOlderClips() {
        // Milliseconds in a day; the stored c2 and c3 get creation values of 20_000 and 20_001
        // days.
        val day = 86_400_000L
        listOf("c1" to "2026-01-01T00:00:00Z", "c2" to "2026-01-02T00:00:00Z", "c3" to "2026-01-03T00:00:00Z")
            .forEach { (id, at) -> backend.addClip("acct", id, createdAt = at) }
        // Only c2 and c3 are stored locally; c1 exists only on the backend and can arrive only
        // through paging.
        clips.saveClip(clip("c2", 20_000 * day))
        clips.saveClip(clip("c3", 20_001 * day))
        // One failing request on the gallery path makes the first page load fail.
        backend.failNext[galleryPath] = 1
        showLibrary()

        // Showing the oldest clip asks for the page after it, as the grid does; the first try fails.
        val shown = await("the stored clips") { it.clipIds().size == 2 }
        (shown.clipsState as ClipsState.Clips).entries.last().readOnlyEntries.filterIsInstance<ClipsItem.Clip>().last().didDisplayActionHandler!!()
        // The failure is shown as a FailedToLoad pagination state that carries the retry handler.
        val failed = await("a retry") { it.paginationState is PaginationState.FailedToLoad }
        (failed.paginationState as PaginationState.FailedToLoad).retryActionHandler()

        // After the retry, c1 is listed and paginationState is back to null.
        await("the older clip, retry gone") { "c1" in it.clipIds() && it.paginationState == null }
    }

    @Test
    fun aClipsFavouriteButtonMarksItOnTheBackendAndItsSaveButtonOpensTheQuickSave() {
        backend.addClip("acct", "c1")
        // The client's first call pays the TLS setup, which under load outlasts the favourite's 2 s timeout.
        runBlocking { gallery.fetchClipInfo("acct", "c1") }
        // c1 is both on the backend and stored locally, so it shows without a fetch and the
        // favourite has a backend clip to update.
        clips.saveClip(clip("c1", 1_000L))
        showLibrary()
        val opened = mutableListOf<PopupItem>()
        // The collection starts at once on Dispatchers.Unconfined, so it is already subscribed
        // when the save button posts its popup.
        CoroutineScope(Dispatchers.Unconfined).launch { popups.asFlow().collect { opened += it } }
        val clip = await("the clip") { it.clipIds() == listOf("c1") }.clips().single()

        // Toggling favourite goes through NotifyingClipScope and the favourite syncer to the
        // backend.
        clip.favoriteButton!!.toggleHandler!!()
        val sharer = ShareViewModel(RuntimeEnvironment.getApplication()).buildClipSharer()
        // The save button takes the sharer as its parameter and must open a QuickSave popup
        // carrying that same sharer.
        clip.saveToDeviceButton!!.clickHandlerWithParam!!(sharer)

        // The rendered button turns selected, and the backend's stored JSON for c1 must then hold
        // favorite as true.
        await("the clip marked favourite") { it.clips().single().favoriteButton!!.isSelected }
        assertEquals(true, backend.clips.getValue("acct").getValue("c1")["favorite"]?.jsonPrimitive?.boolean)
        assertEquals(PopupItem.Route.QuickSave(sharer), (opened.single() as PopupItem.Clip).route)
    }

    @Test
    fun inCabinedModeAClipsShareButtonMarksItViewedAndOpensItReadOnly() {
        clips.saveClip(clip("c1", 1_000L))
        showLibrary(cabinedMode = true)
        val opened = mutableListOf<PopupItem>()
        CoroutineScope(Dispatchers.Unconfined).launch { popups.asFlow().collect { opened += it } }
        val clip = await("the clip") { it.clipIds() == listOf("c1") }.clips().single()

        // In cabined mode the share button takes the place of a save.
        clip.shareButton!!.clickHandler!!()

        // No save-to-device button is offered in cabined mode.
        assertEquals(null, clip.saveToDeviceButton)
        // Sharing sends c1 through the views holder and opens it on the ReadOnly route.
        assertEquals(listOf(ViewClipId("c1")), views.sent)
        assertEquals(PopupItem.Route.ReadOnly, (opened.single() as PopupItem.Clip).route)
    }

    @Test
    fun aClipsDeleteButtonAsksFirstAndConfirmingSendsTheClipsDeletion() {
        clips.saveClip(clip("c1", 1_000L))
        showLibrary()
        val shown = mutableListOf<AlertDialogModel.Alert>()
        // Collecting on Dispatchers.Unconfined means the alert is already in shown when the click
        // returns.
        CoroutineScope(Dispatchers.Unconfined).launch { alerts.asFlow().collect { shown += it } }
        val clip = await("the clip") { it.clipIds() == listOf("c1") }.clips().single()

        clip.deleteButton!!.clickHandler!!()
        // Clicking delete alone sends nothing; the deletion waits for the alert.
        assertEquals(emptyList<DeleteClipId>(), deletions.sent)
        shown.single().button1!!.action!!()

        // The alert's first button confirms the deletion, which sends c1's id.
        assertEquals(listOf(DeleteClipId("c1")), deletions.sent)
    }
}
