/*
 * Draws one video item in a constraint layout that stacks a cropped thumbnail, the shared video
 * player and a sized thumbnail overlay, each pinned to all four parent edges. It takes the view,
 * player and controller from the given ElectraPlayerManager, applies the mute flag as player
 * volume, and passes the remaining props to VideoPlayer. In the RESUME state, and whenever the
 * manager has no view, it reports INIT through onPlayerStateChange. With no view it also releases
 * and re-initialises the manager. The overlay appears only in the INIT, RESUME and
 * STOPPED_IN_BACKGROUND states.
 */
package electra.player

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import common.ClipShapes
import logging.ErrorReporter
import app.sharetarget.ShareTarget as DisplayMode
import imaging.imageRequest
import player.audio.ElectraPlayerManager
import theme.AppShapes
import units.pxToDp

@Composable
fun PlayerView(
    modifier: Modifier = Modifier,
    electraPlayerManager: ElectraPlayerManager,
    thumbnailUrl: String,
    thumbnailSize: Size,
    showThumbnail: Boolean = true,
    videoUrl: String,
    startTimeSecs: Double,
    endTimeSecs: Double,
    playerState: PlaybackState,
    muted: Boolean,
    displayMode: DisplayMode,
    showControls: Boolean,
    autoPlay: Boolean,
    currentTimeSecs: Double,
    videoUrlId: String,
    loopCount: Int,
    onPlayerStateChange: (PlaybackState) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // These values are read on every composition. A null view or controller keeps VideoPlayer out
    // of that composition.
    val electraPlayerView = electraPlayerManager.playerView
    val electraPlayer = electraPlayerManager.player
    val electraPlayerController = electraPlayerManager.playbackController

    // This runs on every recomposition, not only the first, so each redraw logs the URL and its
    // id.
    ErrorReporter.g(
        "PlayerView", "compose", mapOf(
            "videoUrl" to videoUrl,
            "videoUrlId" to videoUrlId,
        )
    )

    // SideEffect runs after each successful composition, so the volume follows muted: true gives
    // 0.0 and false gives 1.0. With no player, no volume is set.
    SideEffect {
        electraPlayer?.setVolume(if (muted) 0.0 else 1.0)
    }
    ConstraintLayout(
        modifier,
    ) {
        val (thumbnail, player, progress) = createRefs()

        // Thumbnail
        if (showThumbnail) {
            AsyncImage(
                model = imageRequest(thumbnailUrl, true),
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxWidth(fraction = 1.0f)
                        .fillMaxHeight()
                        .constrainAs(thumbnail, PlayerControlsConstraints)
                        .clip(AppShapes.thumbnail),
                contentScale = ContentScale.Crop,
            )
        }

        // In RESUME the player is not composed at all. The else branch below reports INIT instead,
        // while the overlay covers the player's place.
        if (playerState !=
            PlaybackState.RESUME
        ) {
            if (electraPlayerView != null &&
                electraPlayerController != null
            ) {
                // The wrapped cleanup action hands VideoPlayer a way to release and rebuild the
                // player and get the fresh view back.
                VideoPlayer(
                    modifier =
                        Modifier
                            .constrainAs(player, PlaybackTitleConstraints),
                    videoUrl = videoUrl,
                    startSeconds = startTimeSecs,
                    endSeconds = endTimeSecs,
                    loopLimit = loopCount,
                    displayMode = displayMode,
                    isUserEditing = showControls,
                    isEditMode = autoPlay,
                    positionSeconds = currentTimeSecs,
                    videoUrlId = videoUrlId,
                    electraPlayerView = electraPlayerView,
                    playerController = electraPlayerController,
                    cleanupAndReAddElectraPlayerView =
                        ViewReattachAction(
                            electraPlayerManager,
                            context,
                            scope,
                        ),
                    onPlayerStateChange =
                        remember(onPlayerStateChange) {
                            // The remember call is keyed on onPlayerStateChange, so the same
                            // wrapper instance is kept across recompositions until the callback
                            // itself changes.
                            StateChangeListenerWrapper(onPlayerStateChange)
                        },
                )
            } else {
                // The view is present, so the controller is missing
                if (electraPlayerView != null) {
                    // This point is reached only when the view exists and the controller is null.
                    // Only a log entry is written; no reset happens here.
                    ErrorReporter.m("ElectraPlayerController is null")
                }
            }

            // With no view, INIT is reported and the manager is released and initialised again,
            // using the application context and this composition's scope.
            if (electraPlayerView == null) {
                ErrorReporter.m("ElectraPlayerView is null")
                onPlayerStateChange(PlaybackState.INIT)
                // release the player
                electraPlayerManager.release(context.applicationContext)

                // re-init the player
                electraPlayerManager.initPlayer(context.applicationContext, scope)
            }
        } else {
            // Reporting INIT during composition happens on each recomposition while the state
            // stays RESUME.
            onPlayerStateChange(PlaybackState.INIT)
        }

        // Thumbnail overlay while the player is initializing, resuming or stopped in background
        if (playerState == PlaybackState.INIT ||
            playerState == PlaybackState.RESUME ||
            playerState == PlaybackState.STOPPED_IN_BACKGROUND
        ) {
            // The overlay is sized from thumbnailSize, converted from pixels to dp. FeedTarget
            // gets the thumbnail shape and FillWidth scaling; every other mode gets the plain clip
            // and Fit.
            AsyncImage(
                model = imageRequest(thumbnailUrl, false),
                contentDescription = null,
                modifier =
                    Modifier
                        .width(pxToDp(thumbnailSize.width))
                        .height(pxToDp(thumbnailSize.height))
                        .constrainAs(progress, ProgressBarConstraints)
                        .clip(
                            if (displayMode ==
                                DisplayMode.FeedTarget
                            ) {
                                AppShapes.thumbnail
                            } else {
                                ClipShapes.plain
                            },
                        ),
                contentScale =
                    if (displayMode ==
                        DisplayMode.FeedTarget
                    ) {
                        ContentScale.FillWidth
                    } else {
                        ContentScale.Fit
                    },
            )
        }
    }
}
