/*
 * Renders LibraryScreen with Compose under Robolectric, backed by a real clip database for
 * account-1 and a LibraryViewModel built over a LibraryDataSourceImpl. showLibrary seeds the clips
 * and announcements, wires the feature with the flags and flows a test passes, and waits until
 * clips appear. Tests act through content descriptions and text, then check what the feature sent:
 * Holder instances record every emitted request, and alerts and popups are DropLatestFlow values
 * that a test collects on an unconfined scope. The rules are ordered so ComposeHost applies before
 * the compose rule.
 */
package app.library.ui

import analytics.AnalyticsTracker
import android.content.Intent
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.buffer.DropLatestFlow
import app.buffer.SharedBufferFlow
import app.clip.sync.BulkDeletionRequest
import app.clip.sync.CreateHighlightReelRequest
import app.clip.sync.ClipType
import app.clip.sync.Relationship
import app.clip.sync.UploadStatus
import app.clip.sync.ViewClipId
import app.clip2.ClipModel
import app.clip2.ServiceAnnouncement
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.clientconfig.BulkDeletionEnabled
import app.clientconfig.HighlightReelsEnabled
import app.clientconfig.PriveLinEnabled
import app.deeplink.CompositeDeepLinkRouter
import app.deeplink.DeepLinkResult
import app.deeplink.FilterClipsDeepLinkHandler
import app.deeplink.SettingsDeepLinkHandler
import app.dialog.AlertDialogModel
import app.localization.Localized
import app.localization.LocalizedStringProvider
import app.sticker.TooltipStatus
import app.sync.ValueFlowHolder
import app.talvitix.ClipGalleryViewReaderImpl
import app.talvitix.ClipRepositoryImpl
import app.talvitix.ExternalAuthRepositoryImpl
import app.talvitix.ServiceAnnouncementStoreImpl
import app.transcode.TranscodingSupport
import clips.filter.ClipsFilterState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import library.LibraryDataSourceDatabases
import library.LibraryDataSourceImpl
import lorledex.PopupItem
import privelin.DismissServiceAnnouncementRequest
import privelin.ServiceAnnouncementActionType
import staticcontent.TutorialVideoResponse
import staticcontent2.TutorialVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import syvetia.CabinedModeState
import testing.ComposeHost
import testing.signedInScope
import users.UserModel
import java.lang.reflect.Proxy
import library.LibraryViewModel as LibraryFeature

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LibraryScreenTest {
    @get:Rule(order = 0)
    val host = ComposeHost()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /**
     * Opened per test instance; every test's clips are saved into this account-1 database.
     */
    private val database = DatabaseFactory2(DatabaseFactory(RuntimeEnvironment.getApplication())).openDatabase("account-1")

    /**
     * Only id, account, creation time and favourite flag vary between clips. The thumbnail path
     * points at the test resource frame01.jpg, and every clip is Completed in session-1.
     */
    private fun clip(id: String, account: String, createdAt: Long, favorite: Boolean = false) = ClipModel(
        id, account, ClipType.Simple, "https://clips/$id.m3u8", "jwt", null, "file://" + javaClass.getResource("/frame01.jpg")!!.path, "", null, null, null,
        null, null, null, null, 30_000L, Relationship.Private, false, favorite, "Fortnite", "1.0", "android",
        "fortnite", null, createdAt, null, null, null, null, UploadStatus.Completed, "session-1",
    )

    /**
     * Records each emitted value in sent so a test can assert on it; stateFlow is a shared flow
     * that is never emitted to.
     */
    private class Holder<T> : ValueFlowHolder<T> {
        val sent = mutableListOf<T>()
        override fun emit(value: T) { sent += value }
        override val stateFlow: SharedFlow<T> = MutableSharedFlow()
    }

    /**
     * Builds holders for the feature arguments whose output no test reads.
     */
    private fun <T> holder() = Holder<T>()
    private val bulkDeletions = Holder<BulkDeletionRequest>()
    /**
     * Alerts and popups are collected by tests to see which dialogs and viewers the feature
     * opened.
     */
    private val alerts = DropLatestFlow<AlertDialogModel.Alert>()
    private val popups = DropLatestFlow<PopupItem>()
    private val views = Holder<ViewClipId>()
    /**
     * The feature reads filter states from here, and the filter deep-link test sends into the same
     * flow.
     */
    private val filters = SharedBufferFlow<ClipsFilterState>()
    private val dismissals = Holder<DismissServiceAnnouncementRequest>()
    private val reels = Holder<CreateHighlightReelRequest>()

    /** Shows the library of account-1 (clips a and b on March 10, c on March 11; b is a favourite) from the clip database. */
    private fun showLibrary(
        bulkDeletionEnabled: Boolean = false,
        highlightReelsEnabled: Boolean = false,
        tutorials: List<TutorialVideo> = emptyList(),
        announcements: List<ServiceAnnouncement> = emptyList(),
        tooltip: TooltipStatus = TooltipStatus(true) {},
        deepLinks: CompositeDeepLinkRouter = CompositeDeepLinkRouter(emptyList()),
        widescreen: Flow<Boolean> = flowOf(false),
        onSettings: () -> Unit = {},
    ) {
        // Noon UTC, so that the day is the same in every time zone the tests may run in.
        val march10 = 1_678_449_600_000L
        // One day later: 86,400,000 ms is 24 hours, so c falls on March 11 while a and b fall on
        // March 10.
        val march11 = march10 + 86_400_000L
        runBlocking {
            val clips = ClipRepositoryImpl(database.clipQueries)
            // b is saved one minute after a on the same day, and the clip for account-2 must not
            // be shown, which leaves three clips for account-1.
            clips.saveClip(clip("a", "account-1", march10))
            clips.saveClip(clip("b", "account-1", march10 + 60_000L, favorite = true))
            clips.saveClip(clip("c", "account-1", march11))
            clips.saveClip(clip("theirs", "account-2", march11))
        }
        // The announcements are stored before the data source is built.
        ServiceAnnouncementStoreImpl(database.serviceAnnouncementQueries).insertAnnouncements(ArrayList(announcements))
        val databases = LibraryDataSourceDatabases(
            ClipGalleryViewReaderImpl(database.clipGalleryQueries),
            ExternalAuthRepositoryImpl(database.externalAuthQueries),
            ServiceAnnouncementStoreImpl(database.serviceAnnouncementQueries),
        )
        // The data source is scoped to account-1 in a new scope; PriveLinEnabled is true only when
        // a test passes announcements.
        val source = LibraryDataSourceImpl(
            signedInScope(CoroutineScope(SupervisorJob()), "account-1", databases),
            flowOf(UserModel("account-1", "Player One")), emptyFlow(), flowOf(TranscodingSupport.Enabled),
            flowOf(PriveLinEnabled(announcements.isNotEmpty())), flowOf(tutorials), flowOf(CabinedModeState(false)),
        )
        // A dynamic proxy that answers every tracking call with null, so tracking does nothing
        // here.
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
        val feature = LibraryFeature(
            LocalizedStringProvider(MutableStateFlow(Localized.LocaleId("US", Localized.LanguageCode.EN))),
            source, flowOf("account-1"), popups,
            filters,
            alerts, flowOf(tooltip), source.highlightedTabs,
            holder(), holder(), views, holder(), holder(), bulkDeletions, reels,
            flowOf(1L), flowOf(HighlightReelsEnabled(highlightReelsEnabled)), flowOf(BulkDeletionEnabled(bulkDeletionEnabled)), widescreen,
            deepLinks, dismissals, flowOf(false), tracker, DropLatestFlow(),
        )

        // onSettings is passed through so the settings-link test can count how often the screen
        // opens the settings.
        compose.setContent { LibraryScreen(LibraryViewModel(feature), onSettings, Modifier) }
        // The onboarding tip and the tutorial card above the grid may leave only some clips on screen.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription(CLIP, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Waits up to 10 s until exactly count nodes match, so it also waits for nodes to disappear
     * when count is 0.
     */
    private fun waitFor(count: Int, matcher: SemanticsMatcher) =
        compose.waitUntil(10_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().size == count }

    @Test
    fun theScreenShowsTheSignedInUsersClipsGroupedByDay() {
        showLibrary()

        compose.onNodeWithText("Player One").assertExists()
        // Day headers are shown in upper case.
        compose.onNodeWithText("MARCH 10, 2023").assertExists()
        compose.onNodeWithText("MARCH 11, 2023").assertExists()
        // Three clips: a, b and c; the other account's clip is not among them.
        compose.onAllNodesWithContentDescription(CLIP, substring = true).assertCountEquals(3)
    }

    @Test
    fun theFilterPanelShowsOnlyTheFavouritesOnceTheyAreSelected() {
        showLibrary()

        compose.onNodeWithContentDescription("Show Filtering").performClick()
        // The filter chips appear only after the panel opens, so the test waits for the chip
        // before clicking it.
        waitFor(1, hasContentDescription("Filter clips by Favorites disabled"))
        compose.onNodeWithContentDescription("Filter clips by Favorites disabled").performClick()

        waitFor(1, hasContentDescription("Filter clips by Favorites enabled"))
        // Only b is a favourite, so one clip remains, under the March 10 header.
        waitFor(1, hasContentDescription(CLIP, substring = true))
        compose.onNodeWithText("MARCH 10, 2023").assertExists()
        compose.onNodeWithText("MARCH 11, 2023").assertDoesNotExist()
    }

    @Test
    fun filteringByAGameWithNoClipsShowsThatGamesEmptyState() {
        showLibrary()

        compose.onNodeWithContentDescription("Show Filtering").performClick()
        // A game that none of the seeded clips belong to, so selecting it leaves no clips.
        waitFor(1, hasContentDescription("Filter clips by Rocket League disabled"))
        compose.onNodeWithContentDescription("Filter clips by Rocket League disabled").performClick()

        waitFor(0, hasContentDescription(CLIP, substring = true))
        // The game's logo carries the empty state's title.
        compose.onNodeWithContentDescription("Rocket League Empty").assertIsDisplayed()
    }

    @Test
    fun theFilterDeepLinkShowsOnlyTheFavourites() {
        showLibrary()

        // The handler sends the favourites state into the feature's filters flow and returns
        // NotHandled; the screen then shows the selection.
        assertEquals(DeepLinkResult.NotHandled, FilterClipsDeepLinkHandler(filters).handle("fenrotix://app/clips?filter=Favorites"))

        waitFor(1, hasContentDescription("Filter clips by Favorites enabled"))
        waitFor(1, hasContentDescription(CLIP, substring = true))
    }

    @Test
    fun openingTheFilterPanelDismissesTheFilterTooltip() {
        var dismissed = 0
        // The tooltip is given as not yet dismissed, with a callback that counts dismissals.
        showLibrary(tooltip = TooltipStatus(false) { dismissed++ })

        compose.onNodeWithContentDescription("Show Filtering").performClick()

        waitFor(1, hasContentDescription("Filter clips by Favorites disabled"))
        // Opening the panel dismisses the tooltip exactly once.
        assertEquals(1, dismissed)
    }

    @Test
    fun selectedClipsAreDeletedTogetherOnceTheDeletionIsConfirmed() {
        showLibrary(bulkDeletionEnabled = true)
        val shown = mutableListOf<AlertDialogModel.Alert>()
        // Unconfined starts collecting at once, so no alert emitted after this line is missed.
        CoroutineScope(Dispatchers.Unconfined).launch { alerts.asFlow().collect { shown += it } }

        compose.onNodeWithContentDescription("select clips").performClick()
        // The counter text ends with an ellipsis character and tracks each selection: 0, then 1,
        // then 2.
        waitFor(1, hasText("0 Clips Selected\u2026"))
        compose.onAllNodesWithContentDescription(CLIP, substring = true)[0].performClick()
        waitFor(1, hasText("1 Clip Selected\u2026"))
        compose.onAllNodesWithContentDescription(CLIP, substring = true)[1].performClick()
        waitFor(1, hasText("2 Clips Selected\u2026"))
        compose.onNodeWithText("Delete").performClick()
        // Presses the alert's first button inside runOnIdle; that action sends the bulk deletion
        // request.
        compose.runOnIdle { shown.single().button1!!.action!!() }

        val deleted = bulkDeletions.sent.single().originClipIds.map { it.value }
        // Two distinct ids from the seeded clips; which two depends on the grid order, so only
        // membership is checked.
        assertEquals(2, deleted.toSet().size)
        assertTrue(listOf("a", "b", "c").containsAll(deleted))
        // After the deletion the selection bar with its counter goes away.
        waitFor(0, hasText("2 Clips Selected\u2026"))
    }

    @Test
    fun aLongPressedClipOffersItsDeletionWhichAsksFirst() {
        showLibrary()
        val shown = mutableListOf<AlertDialogModel.Alert>()
        CoroutineScope(Dispatchers.Unconfined).launch { alerts.asFlow().collect { shown += it } }

        compose.onAllNodesWithContentDescription(CLIP, substring = true)[0].performTouchInput { longClick() }
        // A long press shows a menu containing a DISMISS entry.
        waitFor(1, hasText("DISMISS"))
        compose.onNodeWithText("DISMISS").performClick()

        // Pressing DISMISS emits one alert before anything is deleted.
        compose.runOnIdle { assertEquals(1, shown.size) }
        waitFor(0, hasText("DISMISS"))
    }

    @Test
    fun twoSelectedClipsAreCombinedIntoAHighlightReel() {
        showLibrary(bulkDeletionEnabled = true, highlightReelsEnabled = true)

        compose.onNodeWithContentDescription("select clips").performClick()
        waitFor(1, hasText("0 Clips Selected\u2026"))
        compose.onAllNodesWithContentDescription(CLIP, substring = true)[0].performClick()
        compose.onAllNodesWithContentDescription(CLIP, substring = true)[1].performClick()
        waitFor(1, hasText("2 Clips Selected\u2026"))
        // The combine action is found by its description and must be visible once two clips are
        // selected.
        compose.onNodeWithContentDescription("COMBINE_CLIPS").assertIsDisplayed().performClick()

        // One reel request carrying two distinct clip ids.
        compose.runOnIdle { assertEquals(2, reels.sent.single().clipIds.toSet().size) }
        waitFor(0, hasText("2 Clips Selected\u2026"))
    }

    @Test
    fun tappingAClipOpensItInTheViewerAndMarksItViewed() {
        showLibrary()
        val opened = mutableListOf<PopupItem>()
        CoroutineScope(Dispatchers.Unconfined).launch { popups.asFlow().collect { opened += it } }

        compose.onAllNodesWithContentDescription(CLIP, substring = true)[0].performClick()

        compose.runOnIdle {
            val clip = opened.single() as PopupItem.Clip
            assertEquals(PopupItem.Route.Standard, clip.route)
            // The same clip is both opened in the Standard route and recorded as viewed by its
            // origin id.
            assertEquals(listOf(ViewClipId(clip.originClipId)), views.sent)
        }
    }

    @Test
    fun anAnnouncementIsShownAndClosingItDismissesIt() {
        // An announcement with no action text, link or action type, so only closing it is
        // possible.
        showLibrary(announcements = listOf(ServiceAnnouncement("n1", "Maintenance", "Servers restart at two", null, null, null, false)))

        waitFor(1, hasContentDescription("Announcement 1 of 1 Maintenance Servers restart at two"))
        // The unmerged tree is used to reach the close button on its own inside the announcement
        // card.
        compose.onNodeWithContentDescription("Dismiss this announcement", useUnmergedTree = true).performClick()

        compose.runOnIdle { assertEquals(listOf("n1"), dismissals.sent.map { it.serviceAnnouncementId }) }
    }

    @Test
    fun anAnnouncementsLinkButtonOpensItsLinkInTheBrowserAndDismissesIt() {
        showLibrary(announcements = listOf(ServiceAnnouncement("n2", "Patch notes", "Read what changed", "READ MORE",
            "https://news.example/patch", ServiceAnnouncementActionType.Link, false)))

        waitFor(1, hasContentDescription("Announcement 1 of 1 Patch notes Read what changed"))
        compose.onNodeWithText("READ MORE", useUnmergedTree = true).performClick()

        compose.runOnIdle {
            // Robolectric records started activities, so the browser intent can be read back
            // without launching anything.
            val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://news.example/patch", opened.dataString)
            assertEquals(listOf("n2"), dismissals.sent.map { it.serviceAnnouncementId })
        }
    }

    @Test
    fun anAnnouncementLinkingToTheSettingsOpensThemAndDismissesIt() {
        var settingsOpened = 0
        showLibrary(
            announcements = listOf(ServiceAnnouncement("n3", "Widescreen", "Try it", "SETTINGS", "fenrotix://app/settings",
                ServiceAnnouncementActionType.Navigation, false)),
            deepLinks = CompositeDeepLinkRouter(listOf(SettingsDeepLinkHandler())), onSettings = { settingsOpened++ },
        )

        waitFor(1, hasContentDescription("Announcement 1 of 1 Widescreen Try it"))
        compose.onNodeWithText("SETTINGS", useUnmergedTree = true).performClick()

        compose.runOnIdle {
            assertEquals(1, settingsOpened)
            // Following the link also dismisses the announcement.
            assertEquals(listOf("n3"), dismissals.sent.map { it.serviceAnnouncementId })
        }
    }

    @Test
    fun theTutorialCardOpensTheTutorialVideo() {
        val video = TutorialVideoResponse("Fortnite", "https://static/t.m3u8", "https://static/t.mp4", "https://static/t.jpg", 30, listOf("en"))
        showLibrary(tutorials = listOf(TutorialVideo(video, Localized.LanguageCode.EN, "static.example")))
        val opened = mutableListOf<PopupItem>()
        CoroutineScope(Dispatchers.Unconfined).launch { popups.asFlow().collect { opened += it } }

        // The tutorial card loads from a flow, so the test waits for its WATCH button.
        waitFor(1, hasText("WATCH"))
        compose.onNodeWithText("HOW TO CREATE CLIPS").assertExists()
        compose.onNodeWithText("WATCH").performClick()

        // The popup is a Tutorial carrying the game name given in the response.
        compose.runOnIdle { assertEquals("Fortnite", (opened.single() as PopupItem.Tutorial).gameName) }
    }

    @Test
    fun turningOnWidescreenModeShowsTheClipsInASingleColumn() {
        val widescreen = MutableStateFlow(false)
        showLibrary(widescreen = widescreen)
        // The grid is the node with a scroll-to-index action; its width is the reference for both
        // checks.
        val gridWidth = compose.onNode(hasScrollToIndexAction()).fetchSemanticsNode().size.width
        fun clipWidth() = compose.onAllNodesWithContentDescription(CLIP, substring = true)[0].fetchSemanticsNode().size.width
        // With two or more columns, each clip is narrower than half the grid.
        assertTrue(clipWidth() < gridWidth / 2)

        widescreen.value = true

        // At the same width, widescreen mode gives one column: a clip now takes more than half the grid.
        compose.waitUntil(10_000) { clipWidth() > gridWidth / 2 }
    }

    private companion object {
        /**
         * Clip cells carry this text within their content description, so tests match it as a
         * substring.
         */
        const val CLIP = "Select to open and play the clip"
    }
}
