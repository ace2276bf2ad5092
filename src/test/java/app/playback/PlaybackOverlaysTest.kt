package app.playback

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.clip.AvailableStickersSheet
import app.clip.ClipContent
import app.clip.ClipContent.ClipElement
import app.clip.OverlayState
import app.common.ReadOnlyList
import app.dialog.AlertDialogModel
import app.norleria.VideoPlayer
import app.sharetarget.ShareTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

    @Test
    fun theViewerShowsTheClipWithItsPlayerAndBackClosesIt() {
        val clip = ClipElement.Available(
            stableId = "clip-1", game = null, playerName = "Player",
            topRightActionButtons = listOf(button("Share")), bottomLeftActionButton = null,
            bottomRightText = "0:04", bottomRightTextAccessibilityTitle = null, editTrimWidget = null,
            video = ClipElement.Available.Video(
                VideoPlayer(VideoPlayer.PlayerState.Idle) {}, false, "clip-1", "https://clips.example/clip-1.mp4", "", false, 0, 400, 10,
            ),
            videoStickerOverlay = null, setViewPortSizeHandler = {}, displayMode = ShareTarget.FeedTarget,
        )
        val content = ClipContent(
            null, button("Close"), "clip-1", clip, ReadOnlyList(listOf(clip)), null,
            AvailableStickersSheet("Stickers", button("Done"), emptyList(), false, "Delete"), false, true, {},
        )
        // No player yet, as before the first clip: the viewer's player view sets one up.
        val manager = ElectraPlayerManager {}
        compose.setContent {
            PlaybackOverlays({ AlertDialogModel.Hidden }, { OverlayState.Shown(content, null) }, { null }, manager, {})
        }

        assertNotNull(manager.playbackController)
        compose.onNodeWithText("Share").performClick()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

        assertEquals(listOf("Share", "Close"), events)
    }
}
