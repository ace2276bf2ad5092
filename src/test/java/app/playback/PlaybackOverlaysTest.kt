package app.playback

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import app.clip.AvailableStickersSheet
import app.clip.ClipContent
import app.clip.ClipContent.ClipElement
import app.clip.OverlayState
import app.clip.Range
import app.clip.Trim
import app.common.ReadOnlyList
import app.dialog.AlertDialogModel
import app.norleria.VideoPlayer
import app.sharetarget.ShareTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.audio.ElectraPlayerManager
import testing.ComposeHost
import ui.button.Button2

@RunWith(RobolectricTestRunner::class)
class PlaybackOverlaysTest {
    @get:Rule(order = 0)
    val host = ComposeHost()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val events = mutableListOf<String>()

    private fun button(title: String) =
        Button2(title = title, style = Button2.ButtonStyle.PlainStyle, clickHandler = { events += title; Button2.ClickAction.NoOpAction })

    private fun clipContent(trim: Trim? = null): ClipContent {
        val clip = ClipElement.Available(
            stableId = "clip-1", game = null, playerName = "Player",
            topRightActionButtons = listOf(button("Share")), bottomLeftActionButton = null,
            bottomRightText = "0:04", bottomRightTextAccessibilityTitle = null, editTrimWidget = trim,
            video = ClipElement.Available.Video(
                VideoPlayer(VideoPlayer.PlayerState.Idle) {}, false, "clip-1", "https://clips.example/clip-1.mp4", "", false, 0, 10_000, 10,
            ),
            videoStickerOverlay = null, setViewPortSizeHandler = {}, displayMode = ShareTarget.FeedTarget,
        )
        return ClipContent(
            null, button("Close"), "clip-1", clip, ReadOnlyList(listOf(clip)), null,
            AvailableStickersSheet("Stickers", button("Done"), emptyList(), false, "Delete"), false, true, {},
        )
    }

    private fun show(content: ClipContent, manager: ElectraPlayerManager = ElectraPlayerManager {}) = compose.setContent {
        PlaybackOverlays({ AlertDialogModel.Hidden }, { OverlayState.Shown(content, null) }, { null }, manager, {})
    }

    @Test
    fun theViewerShowsTheClipWithItsPlayerAndBackClosesIt() {
        // No player yet, as before the first clip: the viewer's player view sets one up.
        val manager = ElectraPlayerManager {}
        show(clipContent(), manager)

        assertNotNull(manager.playbackController)
        compose.onNodeWithText("Share").performClick()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

        assertEquals(listOf("Share", "Close"), events)
    }

    @Test
    fun draggingTheTrimRangeMovesItAndKeepsItsLength() {
        val ranges = mutableListOf<Range<Long>>()
        fun point(ms: Long) = Trim.TrimPoint(ms, "${ms / 1000}s", "Grip", "Swipe", "${ms / 1000}s", "Slide") {}
        show(clipContent(Trim(10_000, "6s", 3000, point(2_000), point(8_000), "Trim range", "Swipe", "6 seconds", "Slide") { ranges += it }))

        compose.onNodeWithContentDescription("Trim range").performTouchInput { swipeRight() }

        val last = ranges.last()
        assertTrue(last.lower > 2_000)
        assertEquals(6_000.0, (last.upper - last.lower).toDouble(), 2.0)
    }
}
