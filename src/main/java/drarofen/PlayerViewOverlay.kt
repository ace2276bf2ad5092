/*
 * Draws the clip player's overlay layer from a PlaybackState: a red-tinted error backdrop and
 * message, a loading indicator, a play button, and a briefly shown sound icon, all over the clip's
 * gallery images. PlayerViewOverlay is the entry point and uses PlayButton and SoundToggleButton
 * as helpers. State changes go back to the caller only through onPlayerStateChange and
 * onToggleSound, and the overlay holds no playback state itself. The one piece of local state is a
 * flag that the gallery's tap handler sets and a two-second timer clears; it controls whether the
 * sound icon is composed.
 */
package drarofen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.clip.ClipContent
import com.ralviza.fenrotix.R
import extensions.isEditable
import gallery.GalleryImages
import kotlinx.coroutines.delay
import loading.LoadingIndicator
import modifiers.withLayoutDirection
import electra.player.PlaybackState
import theme.ErrorBackgroundColor
import theme.OverlayBackgroundColor

/**
 * Draws the play button.
 */
@Composable
fun PlayButton(
    modifier: Modifier,
    contentDescription: String?,
    onClick: () -> Unit
) {
    // The box fills its constrained slot with the overlay tint, and only the centred 100dp image
    // reacts to clicks, so taps on the tinted area around it do nothing here.
    Box(modifier = modifier.fillMaxSize().background(OverlayBackgroundColor)) {
        Image(
            painter = painterResource(id = R.drawable.ic_play_button),
            contentDescription = contentDescription.orEmpty(),
            modifier = Modifier
                .align(Alignment.Center)
                .size(100.dp)
                .clickable { onClick() }
        )
    }
}

/**
 * Draws the player overlay.
 */
@Composable
fun PlayerViewOverlay(
    modifier: Modifier,
    contentDescription: String?,
    playerState: PlaybackState,
    isSoundOn: Boolean,
    onToggleSound: () -> Unit,
    isSoundEnabled: Boolean,
    isMuted: Boolean,
    titleText: String? = null,
    subtitleText: String = "",
    currentClip: ClipContent.Item.Clip,
    clipContent: ClipContent,
    parentSize: MutableState<Rect>,
    isClipsSwiping: Boolean,
    onStickerTransform: (Boolean, Boolean) -> Unit,
    onPlayerStateChange: (PlaybackState) -> Unit,
) {
    // This flag is shared by the tap handler on the gallery, the sound icon's visibility check and
    // the timer effect at the end. Remembering it keeps its value across recompositions caused by
    // new playerState or sound values.
    val isSoundAllowed = remember { mutableStateOf(false) }

    ConstraintLayout(modifier = modifier) {
        // Every child below links all four edges to the parent, so each is centred over the whole
        // overlay. Later children are drawn over earlier ones, so the order is: error backdrop,
        // gallery, loader, error text, play button, sound icon.
        val (errorText, errorBackground, loadingIndicator, soundToggle, playButton, gallery) = createRefs()

        when {
            playerState == PlaybackState.ERROR -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .fillMaxHeight()
                        .constrainAs(errorBackground) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .background(color = ErrorBackgroundColor)
                ) {}
            }
        }

        val stickerModifier = Modifier
            .constrainAs(gallery) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            .then(
                // While playing and not muted, tapping the clip toggles the sound and shows the sound icon.
                if (playerState == PlaybackState.PLAYING && !isMuted) {
                    // Modifier.composed lets the remembered interaction source belong to the
                    // element this modifier is applied to. Setting indication to null means the
                    // tap shows no ripple over the clip.
                    Modifier.composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            isSoundAllowed.value = true
                            onToggleSound()
                        }
                    }
                } else {
                    Modifier
                }
            )
        // Only Standard and Grid descriptions carry images. Any other description type, or a null
        // description, gives an empty list, so GalleryImages always gets a list.
        val clipImages = when (val description = currentClip.description) {
            is ClipContent.Item.Clip.Description.Standard -> description.images
            is ClipContent.Item.Clip.Description.Grid -> description.images
            else -> null
        } ?: emptyList()
        // The region's position becomes the top-left corner. For example, position (10, 20) and
        // size (100, 50) give a Rect with left 10, top 20, right 110 and bottom 70. A missing
        // description or region gives null.
        val clipRect = currentClip.description?.clipRegion?.let { region ->
            Rect(
                offset = Offset(region.position.x, region.position.y),
                size = Size(region.size.width, region.size.height)
            )
        }
        // The grid factor is passed only for Grid descriptions and is null otherwise. The gallery
        // is composed in every player state, and the error backdrop stays behind it.
        GalleryImages(
            stickerModifier,
            clipImages,
            clipContent.isEditable(),
            parentSize.value,
            clipRect,
            (currentClip.description as? ClipContent.Item.Clip.Description.Grid)?.gridFactor,
            currentClip.layout,
            isClipsSwiping,
            onStickerTransform,
        )

        // The loader appears only in INIT, and its semantics give screen readers subtitleText as
        // its description.
        when (playerState) {
            PlaybackState.INIT -> {
                if (playerState != PlaybackState.ERROR) {
                    LoadingIndicator(
                        modifier = Modifier
                            .constrainAs(loadingIndicator) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            }
                            .semantics { this.contentDescription = subtitleText },
                        padding = PaddingValues(horizontal = 30.dp),
                    )
                }
            }
            else -> Unit
        }

        when (playerState) {
            PlaybackState.ERROR -> {
                // A null contentDescription means the error state shows only the backdrop, with no
                // message.
                contentDescription?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(40.dp)
                            .constrainAs(errorText) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            },
                        style = TextStyle(
                            color = Color.c,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.t
                        )
                    )
                }
            }
            else -> Unit
        }

        when (playerState) {
            PlaybackState.STOPPED, PlaybackState.STOPPED_IN_BACKGROUND  -> {
                if (isSoundEnabled) {
                    // Keyed on playerState, this effect runs once each time the state enters
                    // STOPPED or STOPPED_IN_BACKGROUND, and again when it moves between the two.
                    // It asks for a resume at once when sound is enabled. The play button is still
                    // composed until the caller changes the state.
                    LaunchedEffect(playerState) {
                        onPlayerStateChange(PlaybackState.RESUME)
                    }
                }
                PlayButton(
                    modifier = Modifier.constrainAs(playButton) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                    contentDescription = titleText,
                    onClick = { onPlayerStateChange(PlaybackState.RESUME) }
                )
            }
            else -> Unit
        }

        // The caller's isSoundOn is inverted because the icon takes an "off" flag. When true the
        // sound-off icon is drawn, otherwise the sound-on icon.
        if (isSoundAllowed.value) {
            SoundToggleButton(
                modifier = Modifier.constrainAs(soundToggle) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                isSoundOff = !isSoundOn,
            )
        }

        // Hides the sound icon again two seconds after it was shown.
        LaunchedEffect(key1 = isSoundAllowed.value) {
            // The effect restarts whenever the flag changes. After it becomes true it waits 2000
            // ms and then clears it. A second tap while the flag is already true does not change
            // the value, so the timer is not restarted and the icon hides two seconds after the
            // first tap. When the flag is false the effect still runs, and it just writes false
            // again.
            delay(2000L)
            isSoundAllowed.value = false
        }
    }
}

/**
 * Draws the sound toggle icon.
 */
@Composable
fun SoundToggleButton(
    modifier: Modifier,
    isSoundOff: Boolean,
) {
    // The 72dp size is applied after the caller's modifier, which here carries only the centring
    // constraints. The image has no content description, so accessibility services skip it.
    Image(
        painter = painterResource(
            id = if (isSoundOff) R.drawable.ic_sound_off
            else R.drawable.ic_sound_on
        ),
        modifier = modifier
            .size(72.dp)
            .withLayoutDirection(LocalLayoutDirection.current),
        contentDescription = null,
    )
}
