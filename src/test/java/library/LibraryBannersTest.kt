/*
 * Drives the library view model over a real clip database for one account and checks the
 * processing banner, the onboarding banner and the onboarding tip it derives. Each test first
 * seeds clips or external auths, then showLibrary builds the data source and view model and
 * subscribes, recording every Library state. Later database writes, sync states and filter states
 * are pushed in afterwards, and await waits for a recorded state that matches. Most other view
 * model inputs are fixed flows or Holder instances that never emit.
 */
package library

import analytics.AnalyticsTracker
import app.buffer.DropLatestFlow
import app.buffer.SharedBufferFlow
import app.clip.sync.ClipType
import app.clip.sync.RefreshState
import app.clip.sync.Relationship
import app.clip.sync.UploadStatus
import app.clip2.ClipModel
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.clip2.ExternalAuth
import app.clientconfig.BulkDeletionEnabled
import app.clientconfig.HighlightReelsEnabled
import app.clientconfig.PriveLinEnabled
import app.clipping.AvailableClippingPlatform
import app.clipping.AvailableClippingPlatformType
import app.clipping.LibraryState
import app.clipping.ProcessingBanner
import app.common.Disposable
import app.deeplink.CompositeDeepLinkRouter
import app.localization.AppStrings
import app.localization.Localized
import app.localization.LocalizedStringProvider
import app.sticker.TooltipStatus
import app.sync.SyncState
import app.sync.ValueFlowHolder
import app.talvitix.ClipGalleryViewReaderImpl
import app.talvitix.ClipRepositoryImpl
import app.talvitix.ExternalAuthRepositoryImpl
import app.talvitix.ServiceAnnouncementStoreImpl
import app.transcode.TranscodingSupport
import clips.filter.ClipsFilterState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import syvetia.CabinedModeState
import testing.awaitLatest
import testing.signedInScope
import users.UserModel
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/** The library's processing banner, onboarding banner and onboarding tip, built by the library's view model from the clip database. */
@RunWith(RobolectricTestRunner::class)
class LibraryBannersTest {
    private val database = DatabaseFactory2(DatabaseFactory(RuntimeEnvironment.getApplication())).openDatabase("acct")
    private val scope = CoroutineScope(SupervisorJob())
    private val clips = ClipRepositoryImpl(database.clipQueries)
    private val filters = SharedBufferFlow<ClipsFilterState>()
    /**
     * replay = 1 keeps the latest sync state for a collector that subscribes after it was emitted;
     * until a test emits one, the library has none.
     */
    private val clipSyncs = MutableSharedFlow<SyncState<RefreshState.Idle>>(replay = 1)
    /**
     * A copy-on-write list, so await can iterate it while the view's callback appends.
     */
    private val states = CopyOnWriteArrayList<LibraryState.Library>()
    /**
     * Both are set only by showLibrary; a test that never called it would make stop() throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var feature: LibraryViewModel
    private lateinit var view: Disposable

    /**
     * Disposes the view before stopping the view model, and cancels the scope the data source runs
     * in last.
     */
    @After
    fun stop() {
        view.dispose()
        feature.stop()
        scope.cancel()
    }

    /**
     * Stands in for every ValueFlowHolder parameter: emit discards the value and stateFlow never
     * emits.
     */
    private class Holder<T> : ValueFlowHolder<T> {
        override fun emit(value: T) {}
        override val stateFlow: SharedFlow<T> = MutableSharedFlow()
    }

    /**
     * Only the id and upload status vary; saving a clip again under an existing id is how the
     * tests change its status.
     */
    private fun clip(id: String, status: UploadStatus) = ClipModel(
        id, "acct", ClipType.Simple, "https://clips/$id.m3u8", null, null, null, null, null, null, null,
        null, null, null, null, 30_000L, Relationship.Private, false, false, "Fortnite", "1.0", "android",
        "fortnite", null, 1_000L, null, null, null, null, status, "session-1",
    )

    private fun showLibrary() {
        val source = LibraryDataSourceImpl(
            signedInScope(scope, "acct", LibraryDataSourceDatabases(
                ClipGalleryViewReaderImpl(database.clipGalleryQueries),
                ExternalAuthRepositoryImpl(database.externalAuthQueries),
                ServiceAnnouncementStoreImpl(database.serviceAnnouncementQueries),
            )),
            flowOf(UserModel("acct", "Player")), clipSyncs, flowOf(TranscodingSupport.Enabled),
            flowOf(PriveLinEnabled(false)), flowOf(emptyList()), flowOf(CabinedModeState(false)),
        )
        // Every call on this proxy returns null, so analytics events go nowhere.
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
        feature = LibraryViewModel(
            LocalizedStringProvider(MutableStateFlow(Localized.LocaleId("US", Localized.LanguageCode.EN))),
            source, flowOf("acct"), DropLatestFlow(), filters, DropLatestFlow(), flowOf(TooltipStatus(true) {}), source.highlightedTabs,
            Holder(), Holder(), Holder(), Holder(), Holder(), Holder(), Holder(),
            flowOf(1L), flowOf(HighlightReelsEnabled(false)), flowOf(BulkDeletionEnabled(false)), flowOf(false),
            CompositeDeepLinkRouter(emptyList()), Holder(), flowOf(false), tracker, DropLatestFlow(),
        )
        // Only Library states are recorded; any other LibraryState is ignored.
        view = feature.clips.createView { if (it is LibraryState.Library) states += it }
    }

    /**
     * Returns the recorded state that met the condition, which the tests then read fields from.
     */
    private fun await(what: String, condition: (LibraryState.Library) -> Boolean) = awaitLatest(states, what, condition)

    /**
     * Processing and Queued clips are counted, Completed and Blocked are not: with done and
     * processing saved the count is 1, adding queued makes 2 with the plural Clips, and turning
     * processing to Completed and queued to Blocked leaves 0, which removes the banner rather than
     * showing a zero.
     */
    @Test
    fun clipsStillProcessingShowTheirCountInTheProcessingBannerUntilTheirUploadCompletes() {
        clips.saveClip(clip("done", UploadStatus.Completed))
        clips.saveClip(clip("processing", UploadStatus.Processing))
        showLibrary()

        val delay = "May take several minutes to receive clips"
        await("one clip processing") { it.processingBanner == ProcessingBanner("1 Clip Processing\u2026", delay) }
        clips.saveClip(clip("queued", UploadStatus.Queued))
        await("two clips processing") { it.processingBanner == ProcessingBanner("2 Clips Processing\u2026", delay) }
        clips.saveClip(clip("processing", UploadStatus.Completed))
        clips.saveClip(clip("queued", UploadStatus.Blocked))
        await("no banner") { it.processingBanner == null }
    }

    @Test
    fun withNoClipsTheOnboardingBannerListsTheLinkedPlatformsThenTheUserWhileTheClipSyncSucceeds() {
        // Three linked platforms: psn with a name, xbl with an empty name, steam with a name; the
        // expected list shows psn by its name as restricted, xbl under the generic platform name
        // as unavailable, no steam entry at all, and the user's own name last as external.
        ExternalAuthRepositoryImpl(database.externalAuthQueries).replaceExternalAuths(arrayListOf(
            ExternalAuth("a1", "acct", "psn", "PlayerOnPsn"),
            ExternalAuth("a2", "acct", "xbl", ""),
            ExternalAuth("a3", "acct", "steam", "PlayerOnSteam"),
        ))
        showLibrary()

        // The banner already shows before any sync state has been emitted.
        val banner = await("the onboarding banner") { it.onboardingBanner != null }.onboardingBanner!!
        assertEquals("Clipping Available", banner.title)
        assertEquals(null, banner.subtitle)
        assertEquals("HOW TO CREATE CLIPS", banner.hint)
        assertEquals(
            listOf(
                AvailableClippingPlatform("PlayerOnPsn", AvailableClippingPlatformType.RestrictedPlatform),
                AvailableClippingPlatform(AppStrings.genericPlatformName(), AvailableClippingPlatformType.UnavailablePlatform),
                AvailableClippingPlatform("Player", AvailableClippingPlatformType.ExternalPlatform),
            ),
            banner.availableClippingPlatforms.toList(),
        )
        // A failed sync hides both the banner and the tip; the next success brings back a banner
        // equal to the first one.
        clipSyncs.tryEmit(SyncState.Failure(RefreshState.Idle, Exception("offline")))
        await("banner and tip gone after a failed sync") { it.onboardingBanner == null && it.onboardingTip == null }
        clipSyncs.tryEmit(SyncState.Success(RefreshState.Idle))
        await("the banner back") { it.onboardingBanner == banner }
        // The banner needs an empty library: one completed clip removes it.
        clips.saveClip(clip("first", UploadStatus.Completed))
        await("the banner gone once a clip arrives") { it.onboardingBanner == null }
    }

    @Test
    fun theOnboardingTipShowsANewTipOnEachTapAndHidesWhileTheFilterPanelIsOpen() {
        clips.saveClip(clip("first", UploadStatus.Completed))
        showLibrary()

        val tip = await("a tip") { it.onboardingTip != null }.onboardingTip!!
        assertEquals("FENROTIX TIP", tip.header)
        assertEquals("Tap to see a new tip", tip.subText)
        // Calling the tip's action handler must yield a tip with different, non-empty main text.
        tip.actionHandler()
        val next = await("the next tip") { it.onboardingTip != null && it.onboardingTip != tip }.onboardingTip!!
        assertNotEquals(tip.mainText, next.mainText)
        assertTrue(next.mainText.isNotEmpty())

        // Only isFilterSectionShown is set; every other field keeps ClipsFilterState's defaults.
        filters.emit(ClipsFilterState(isFilterSectionShown = true))
        await("no tip") { it.onboardingTip == null }
    }
}
