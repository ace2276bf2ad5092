/*
 * Compose UI tests on Robolectric for PlaybackOverlays: the clip viewer with its actions, trim
 * grips and range, stickers, share row, and the preparing overlay. Each test builds a ClipContent
 * with clipContent, whose buttons add their titles to events when tapped, and passes it to
 * PlaybackOverlays inside an OverlayState lambda. Tests that hold the trim, the edit controls or
 * the state in Compose state can change them the way a view model would, and the viewer
 * recomposes. Every test shares the one ElectraPlayerManager, which is released on the UI thread
 * after each test.
 */
package app.playback

import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import app.clip.AvailableStickersSheet
import app.clip.ClipView
import app.clip.ClipContent
import app.clip.ClipContent.ClipElement
import app.clip.OverlayState
import app.clip.PreparingOverlay
import app.clip.ShareActions
import app.clip.ShareOption
import app.clip.SystemShareSheetAction
import app.clip.Range
import app.clip.Trim
import app.common.ReadOnlyList
import app.dialog.AlertDialogModel
import app.norleria.Position
import app.norleria.Rect2
import app.norleria.Size
import app.norleria.VideoPlayer
import app.sharetarget.ShareTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import player.audio.ElectraPlayerManager
import testing.ComposeHost
import ui.button.Button2
import ui.button.InputButton
import login.callback.AuthCallback
import app.share.ClipSharerImpl
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.sign

@RunWith(RobolectricTestRunner::class)
class PlaybackOverlaysTest {
    /**
     * Order 0 makes ComposeHost the outer rule, around the activity that the compose rule
     * launches.
     */
    @get:Rule(order = 0)
    val host = ComposeHost()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Titles of the buttons made by button(), in the order they were tapped.
     */
    private val events = mutableListOf<String>()

    /**
     * Every such button returns NoOpAction, so a tap only records its title.
     */
    private fun button(title: String) =
        Button2(title = title, style = Button2.ButtonStyle.PlainStyle, clickHandler = { events += title; Button2.ClickAction.NoOpAction })

    /**
     * The defaults give a plain clip: no trim, no primary action, no stickers, a sticker sheet
     * with no collections and no mute button. Each test passes only the parts it checks.
     */
    private fun clipContent(
        trim: Trim? = null,
        primary: ClipContent.PrimaryActionElement? = null,
        stickers: ClipElement.Available.StickerOverlay? = null,
        sheet: AvailableStickersSheet = AvailableStickersSheet("Stickers", button("Done"), emptyList(), false, "Delete"),
        mute: Button2? = null,
    ): ClipContent {
        // One available clip with a Share button at its top right. It has an idle VideoPlayer, and
        // its video values are the same in every test.
        val clip = ClipElement.Available(
            stableId = "clip-1", game = null, playerName = "Player",
            topRightActionButtons = listOf(button("Share")), bottomLeftActionButton = mute,
            bottomRightText = "0:04", bottomRightTextAccessibilityTitle = null, editTrimWidget = trim,
            video = ClipElement.Available.Video(
                VideoPlayer(VideoPlayer.PlayerState.Idle) {}, false, "clip-1", "https://clips.example/clip-1.mp4", "", false, 0, 10_000, 10,
            ),
            videoStickerOverlay = stickers, setViewPortSizeHandler = {}, displayMode = ShareTarget.FeedTarget,
        )
        // The clip is both the current element and the only entry in the list. Close is the button
        // that back is expected to press.
        return ClipContent(
            null, button("Close"), "clip-1", clip, ReadOnlyList(listOf(clip)), primary,
            sheet, false, true, {},
        )
    }

    // No player yet, as before the first clip: the viewer's player view sets one up.
    private val manager = ElectraPlayerManager {}

    // The player's frame callbacks would outlive the test on the shared main looper.
    @After
    fun releasePlayer() = compose.runOnUiThread { manager.release(compose.activity.applicationContext) }

    private fun show(content: ClipContent) = compose.setContent {
        // Shows the content as OverlayState.Shown, with the alert dialog hidden.
        PlaybackOverlays({ AlertDialogModel.Hidden }, { OverlayState.Shown(content, null) }, { null }, manager, {})
    }

    @Test
    fun theViewerShowsTheClipWithItsPlayerAndBackClosesIt() {
        show(clipContent())

        // Showing the clip is enough for the viewer's player view to set up a playback controller
        // on the manager.
        assertNotNull(manager.playbackController)
        compose.onNodeWithText("Share").performClick()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

        // Share from the tap first, then Close from back.
        assertEquals(listOf("Share", "Close"), events)
    }

    @Test
    fun theViewerShowsTheClipsSizeAndLengthAboveItsPrimaryAction() {
        // The clip's size and length are passed as buttons, and the aspect ratio as 1920 / 1080.
        val info = ClipContent.PrimaryActionElement.VideoInfo(button("1920x1080"), button("30.0s"))
        show(clipContent(primary = ClipContent.PrimaryActionElement(
            ClipContent.PrimaryActionElement.PrimaryAction.GenericAction(button("Share clip")), 1920f / 1080, info, null,
        )))

        // Each text must be displayed, not just present in the tree.
        listOf("1920x1080", "30.0s", "Share clip").forEach { compose.onNodeWithText(it).assertIsDisplayed() }
    }

    @Test
    fun theViewersSaveToDeviceHandsTheClipToTheShareViewModelsClipSharer() {
        val destinations = mutableListOf<AuthCallback>()
        // The handler receives whatever destination the viewer passes and only records it.
        val save = InputButton<AuthCallback>("Save to device", null, Button2.ButtonStyle.FilledStyle, true) {
            destinations += it
            Button2.ClickAction.NoOpAction
        }
        show(clipContent(primary = ClipContent.PrimaryActionElement(ClipContent.PrimaryActionElement.PrimaryAction.SaveToDevice(save), null, null, null)))

        compose.onNodeWithText("Save to device").performClick()

        // single() also checks that exactly one tap reached the handler.
        assertTrue(destinations.single() is ClipSharerImpl)
    }

    @Test
    fun whilePreparingBackCancelsThePreparation() {
        val preparing = PreparingOverlay("Preparing clip", 0.5f, button("Cancel"))
        compose.setContent {
            // PreparingOnly shows the preparation without any clip.
            PlaybackOverlays({ AlertDialogModel.Hidden }, { OverlayState.PreparingOnly(preparing) }, { null }, manager, {})
        }

        compose.onNodeWithText("Preparing clip").assertExists()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

        // Back pressed Cancel and nothing else.
        assertEquals(listOf("Cancel"), events)
    }

    @Test
    fun draggingTheTrimRangeMovesItAndKeepsItsLength() {
        val ranges = mutableListOf<Range<Long>>()
        // Builds a trim point at ms whose texts come from its whole seconds, so 2000 gives 2s. Its
        // callback does nothing, so only the range callback reports.
        fun point(ms: Long) = Trim.TrimPoint(ms, "${ms / 1000}s", "Grip", "Swipe", "${ms / 1000}s", "Slide") {}
        // A 10 s clip trimmed from 2 s to 8 s, 6 s long. The 3000 is the minimum length in ms that
        // the grip test below relies on.
        show(clipContent(Trim(10_000, "6s", 3000, point(2_000), point(8_000), "Trim range", "Swipe", "6 seconds", "Slide") { ranges += it }))

        // swipeRight drags the range from its left edge to its right edge.
        compose.onNodeWithContentDescription("Trim range").performTouchInput { swipeRight() }

        val last = ranges.last()
        // The range moved right from its 2 s start.
        assertTrue(last.lower > 2_000)
        // Its length stays 6000 ms, within 2 ms.
        assertEquals(6_000.0, (last.upper - last.lower).toDouble(), 2.0)
    }

    @Test
    fun draggingAGripTrimsItsEndAndKeepsTheMinimumLength() {
        // The viewer's state follows each trim, as the view model's does.
        var trim by mutableStateOf<Trim?>(null)
        // Each grip's callback writes the new timestamp back into trim, so the next recomposition
        // shows the grip where it was moved.
        val start = Trim.TrimPoint(2_000, "2s", "Start", "Swipe", "2s", "Slide") { ms -> trim = trim!!.run { copy(startPoint = startPoint.copy(timestamp = ms)) } }
        val end = Trim.TrimPoint(8_000, "8s", "End", "Swipe", "8s", "Slide") { ms -> trim = trim!!.run { copy(endPoint = endPoint.copy(timestamp = ms)) } }
        // With the end at 8 s and a 3000 ms minimum, the start can move to 5 s at most.
        trim = Trim(10_000, "6s", 3000, start, end, "Trim range", "Swipe", "6 seconds", "Slide") {}
        var editing by mutableStateOf<ClipContent.EditControlsElement?>(null)
        compose.setContent {
            // The content is rebuilt from trim and editing on every recomposition.
            PlaybackOverlays({ AlertDialogModel.Hidden }, { OverlayState.Shown(clipContent(trim).copy(editControlsElement = editing), null) }, { null }, manager, {})
        }
        // Editing opens the edit sheet, whose buttons stand over the clip's bottom: the grips stay reachable above them.
        editing = ClipContent.EditControlsElement.ToggleButtons(listOf(button("Edit"), button("Stickers")))
        // The edit sheet is laid out before any grip is touched.
        compose.waitForIdle()

        // A grip's content description joins its label, time text and hint: Start 2s Swipe.
        compose.onNodeWithContentDescription("Start 2s Swipe").performTouchInput { swipeRight() }
        val trimmedStart = trim!!.startPoint.timestamp
        // Drags the end grip left from its right edge, by twenty node widths and far past the
        // start, so only the minimum length can stop it.
        compose.onNodeWithContentDescription("End 8s Swipe").performTouchInput { swipeLeft(centerRight.x, -width * 20f) }

        // The start moved right, but no further than 5000, where it meets the minimum against the
        // 8 s end.
        assertTrue(trimmedStart in 2_001..5_000)
        // The end stops exactly 3000 ms after the start.
        assertEquals(trimmedStart + 3_000, trim!!.endPoint.timestamp)
    }

    @Test
    fun aGripOrTheRangeDraggedWhileTheTrimComesBackAFrameLaterMovesByTheWholeDrag() {
        // As through the view model, each new trim comes back to the viewer after the touch that moved it.
        var trim by mutableStateOf<Trim?>(null)
        // Posting to the main handler applies each change only after the current touch event has
        // been handled.
        val main = Handler(Looper.getMainLooper())
        fun later(change: Trim.() -> Trim) { main.post { trim = trim!!.change() } }
        val start = Trim.TrimPoint(2_000, "2s", "Start", "Swipe", "2s", "Slide") {}
        // Only the end grip and the range report; the start grip's callback does nothing.
        val end = Trim.TrimPoint(6_000, "6s", "End", "Swipe", "6s", "Slide") { ms -> later { copy(endPoint = endPoint.copy(timestamp = ms)) } }
        // A 4 s range from 2 s to 6 s. A range move sets both ends from the reported range.
        trim = Trim(10_000, "4s", 3000, start, end, "Trim range", "Swipe", "4 seconds", "Slide") { range ->
            later { copy(startPoint = startPoint.copy(timestamp = range.lower), endPoint = endPoint.copy(timestamp = range.upper)) }
        }
        compose.setContent {
            PlaybackOverlays({ AlertDialogModel.Hidden }, { OverlayState.Shown(clipContent(trim), null) }, { null }, manager, {})
        }
        // The track: the slider's width less its 10 dp padding and 16 dp gap at each end.
        val track = compose.onRoot().fetchSemanticsNode().size.width - with(compose.density) { 52.dp.toPx() }
        // Drags the node by dx px in ten moves; the part past the touch slop, as the same share of the clip, in ms.
        fun drag(description: String, dx: Float): Float {
            var slop = 0f
            compose.onNodeWithContentDescription(description).performTouchInput {
                slop = viewConfiguration.touchSlop
                down(center)
                // Ten equal moves, so the drag arrives over several events while earlier changes
                // are still waiting on the handler.
                repeat(10) { moveBy(Offset(dx / 10, 0f)) }
                up()
            }
            compose.waitForIdle()
            // The sign keeps a leftward drag negative. For example, dx 100 with an 8 px slop on a
            // 920 px track gives 92 / 920 × 10000 = 1000 ms.
            return (dx - sign(dx) * slop) / track * 10_000
        }

        val endShift = drag("End 6s Swipe", 100f)
        // The end follows the whole drag, within 50 ms, even though each change reaches the viewer
        // only after its touch.
        assertEquals(6_000 + endShift, trim!!.endPoint.timestamp.toFloat(), 50f)
        // The length after the end drag, which the range drag must keep.
        val length = trim!!.endPoint.timestamp - 2_000
        val rangeShift = drag("Trim range", -60f)
        assertEquals(2_000 + rangeShift, trim!!.startPoint.timestamp.toFloat(), 50f)
        // Moving the range shifts both ends by the same amount, so the length holds within 2 ms.
        assertEquals(length.toFloat(), (trim!!.endPoint.timestamp - trim!!.startPoint.timestamp).toFloat(), 2f)
    }

    @Test
    fun inEditModeTheViewersSaveAndMuteTakeARealTouchAboveTheEditSheet() {
        var editing by mutableStateOf<ClipContent.EditControlsElement?>(null)
        val save = ClipContent.PrimaryActionElement(ClipContent.PrimaryActionElement.PrimaryAction.GenericAction(button("SAVE")), null, null, null)
        compose.setContent {
            PlaybackOverlays({ AlertDialogModel.Hidden }, { OverlayState.Shown(clipContent(primary = save, mute = button("Mute")).copy(editControlsElement = editing), null) }, { null }, manager, {})
        }
        // The edit sheet appears as a change after the first composition.
        editing = ClipContent.EditControlsElement.ToggleButtons(listOf(button("EDIT"), button("Stickers")))
        compose.waitForIdle()
        compose.onNodeWithText("Stickers").assertIsDisplayed()

        // click() sends a down and an up at the node's center, so the touch lands on whatever lies
        // on top there.
        compose.onNodeWithText("SAVE").performTouchInput { click() }
        compose.onNodeWithText("Mute").performTouchInput { click() }

        // Both taps reached the viewer's buttons, in order.
        assertEquals(listOf("SAVE", "Mute"), events)
    }

    @Test
    fun theViewersShareRowSavesTheClipToTheDevice() {
        val activity = compose.activity
        // A 10-byte file in app storage for every share option to point at.
        val clip = File(activity.filesDir, "clip.mp4").apply { writeBytes(ByteArray(10)) }
        val results = mutableListOf<Pair<String, Boolean>>()
        val onAction = { option: ShareOption, ok: Boolean -> results += option.stableId to ok }
        // Registers free space on external storage and an output stream for the MediaStore video
        // uri with id 1, so the download has somewhere to write its copy.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 100, 100)
        shadowOf(activity.contentResolver).registerOutputStream(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build(), ByteArrayOutputStream())
        // Each option reports its stableId and whether it succeeded through onAction; only Save is
        // tapped.
        val actions = ShareActions(
            ShareOption.Download("Save", onAction, clip.path) {},
            SystemShareSheetAction(label = "More", onActionHandler = { _, _ -> }, onNativeShareActionHandler = {}, clipFilePath = clip.path, clipDisplayName = "clip", clipDescription = null),
            ShareOption.Instagram("Instagram", onAction, clip.path),
            ShareOption.InstagramStories("Story", onAction, clip.path),
            ShareOption.TikTok("TikTok", onAction, clip.path),
            ShareOption.Snapchat("Snapchat", onAction, clip.path),
        )
        show(clipContent(primary = ClipContent.PrimaryActionElement(
            ClipContent.PrimaryActionElement.PrimaryAction.GenericAction(button("Done")), null, null,
            ClipContent.PrimaryActionElement.ShareWidget("Share to", actions),
        )))

        compose.onNodeWithText("Save").performClick()
        // The save runs asynchronously, so this waits up to 5 s for its report.
        compose.waitUntil(5_000) { results.isNotEmpty() }

        // Exactly one report: the Download option's id, download, with success.
        assertEquals(listOf("download" to true), results)
        // The MediaStore row names the copy after the source file.
        val values = shadowOf(activity.contentResolver).insertStatements.single().contentValues
        assertEquals("clip.mp4", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
    }

    @Test
    fun aStickerTappedInTheSheetIsAddedAndTheClipsStickersAreShown() {
        // Tapping the crown records add crown; its second callback does nothing.
        val crown = AvailableStickersSheet.AvailableSticker("crown", "file:///stickers/crown.png", Size(64f, 64f), "Crown", { events += "add crown" }, {})
        val sheet = AvailableStickersSheet("Stickers", button("Done"), listOf(AvailableStickersSheet.AvailableStickerCollection("custom", 4, listOf(crown))), true, "Delete")
        // A sticker already placed; its label, sticker-1, is the content description the test
        // finds it by.
        val placed = object : ClipView {
            override val source = Size(80f, 40f)
            override val label = "sticker-1"
            override val description = "file:///stickers/star.png"
            override val position = Position(100f, 100f)
            override val rotation = 0f
            override val accessibilityLabel = "star"
            override fun updatePosition(position: Position, source: Size, scale: Float) {}
            override fun reset() {}
            override fun remove() {}
        }
        // The placed stickers lie within a 360 by 640 rect at the origin.
        val overlay = ClipElement.Available.StickerOverlay.EditableStickers(listOf(placed), Rect2(Position(0f, 0f), Size(360f, 640f)))
        // The sheet opens from the edit sheet's Stickers, which stays open below it; the sticker takes a real touch.
        var editing by mutableStateOf<ClipContent.EditControlsElement?>(null)
        val content = clipContent(stickers = overlay, sheet = sheet)
        compose.setContent {
            PlaybackOverlays({ AlertDialogModel.Hidden }, { OverlayState.Shown(content.copy(editControlsElement = editing), null) }, { null }, manager, {})
        }
        // The edit controls are set after the first composition, as a change.
        editing = ClipContent.EditControlsElement.ToggleButtons(listOf(button("EDIT"), button("Stickers")))
        compose.waitForIdle()

        compose.onNodeWithContentDescription("sticker-1").assertExists()
        // A real touch on the sheet's crown, which has to land on the sheet and not on the edit
        // sheet below it.
        compose.onNodeWithContentDescription("Crown").performTouchInput { click() }

        assertEquals(listOf("add crown"), events)
    }

    @Test
    fun aStickerDraggedOnTheClipMovesThereAndOneDroppedOutsideTheClipIsRemoved() {
        val moves = mutableListOf<Position>()
        val removed = mutableListOf<String>()
        val sticker = object : ClipView {
            override val source = Size(80f, 40f)
            override val label = "sticker-1"
            override val description = "file:///stickers/star.png"
            override var position = Position(100f, 100f)
            override val rotation = 0f
            override val accessibilityLabel = "star"
            // Records each position and keeps it, so the next drag starts where the last one
            // ended.
            override fun updatePosition(position: Position, source: Size, scale: Float) { moves += position; this.position = position }
            override fun reset() {}
            override fun remove() { removed += label }
        }
        // A 200 by 200 clip area at the origin, with the sticker starting at 100, 100.
        val overlay = ClipElement.Available.StickerOverlay.EditableStickers(listOf(sticker), Rect2(Position(0f, 0f), Size(200f, 200f)))
        show(clipContent(stickers = overlay))

        compose.onNodeWithContentDescription("sticker-1").performTouchInput {
            down(center)
            // Five 10 px moves to the right, 50 px in all.
            repeat(5) { moveBy(Offset(10f, 0f)) }
            up()
        }
        compose.waitForIdle()
        // More than 30 px right of 100 and level within 1 px: the move was horizontal.
        assertTrue(moves.last().x > 130f)
        assertEquals(100f, moves.last().y, 1f)
        // Moving within the clip removes nothing.
        assertEquals(emptyList<String>(), removed)

        compose.onNodeWithContentDescription("sticker-1").performTouchInput {
            down(center)
            // Ten 20 px moves down, 200 px in all from near y 100, which passes the clip area's
            // 200 px bottom.
            repeat(10) { moveBy(Offset(0f, 20f)) }
            up()
        }

        // The sticker dropped outside is removed once.
        assertEquals(listOf("sticker-1"), removed)
    }

    @Test
    fun theViewerKeepsTheScreenOnWhileItShowsAndLetsItOffOnceClosed() {
        var state by mutableStateOf<OverlayState>(OverlayState.Shown(clipContent(), null))
        compose.setContent { PlaybackOverlays({ AlertDialogModel.Hidden }, { state }, { null }, manager, {}) }
        // Searches depth first from the given view and reports whether any view in its tree has
        // keepScreenOn set.
        fun keepsScreenOn(view: android.view.View): Boolean =
            view.keepScreenOn || (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).any { keepsScreenOn(g.getChildAt(it)) } } == true
        compose.waitForIdle()
        // While the clip is shown, some view under the window's decor view keeps the screen on.
        assertTrue(keepsScreenOn(compose.activity.window.decorView))

        state = OverlayState.Hidden
        compose.waitForIdle()
        // Once hidden, no view in the tree keeps the flag.
        assertTrue(!keepsScreenOn(compose.activity.window.decorView))
    }
}
