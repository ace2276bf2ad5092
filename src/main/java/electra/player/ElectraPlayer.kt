/*
 * Hosts a shared ElectraPlayerView in Compose and drives playerController from the composable's
 * parameters. During each composition it copies the verbose-logging flag and the loop limit onto
 * the controller. A SideEffect then applies the scale mode and the edit and trim state. A
 * DisposableEffect keyed on the clip decides whether to open, restart or resume playback. A
 * visibility callback parks a stopped player near the clip end when the app goes to the
 * background. State is shared across these steps through controller fields such as ready,
 * seekPending, queuedRestart, isTrimming and loopForever.
 */
package electra.player

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.sharetarget.ShareTarget
import androidx.core.content.ContextCompat
import com.evrivel.electraplayersdk.ElectraPlayer
import com.evrivel.electraplayersdk.ElectraPlayerView
import ralmerio.LocalDebugPreferences
import electra.player.PlayAction.*
import kotlinx.coroutines.launch
import fenrotix.sharedui.composable.AppVisibility
import fenrotix.sharedui.composable.onAppVisibilityChanged
import logging.ErrorReporter
import urls.loggableUrl

@Composable
fun VideoPlayer(
    modifier: Modifier,
    videoUrl: String,
    startSeconds: Double,
    endSeconds: Double,
    loopLimit: Int,
    displayMode: ShareTarget,
    isUserEditing: Boolean,
    isEditMode: Boolean,
    positionSeconds: Double,

    videoUrlId: String,
    electraPlayerView: ElectraPlayerView,
    playerController: ElectraPlayerController,
    cleanupAndReAddElectraPlayerView: () -> ElectraPlayerView?,
    onPlayerStateChange: (PlaybackState) -> Unit,
) {
    val verboseLogging = LocalDebugPreferences.current.verboseLogging

    val context = LocalContext.current
    AndroidView(
        factory = { factoryContext ->
            electraPlayerView.apply {
                // Fill is only the starting value; the SideEffect below resets scaleMode from
                // displayMode after every composition.
                scaleMode = ElectraPlayerView.ScaleMode.Fill
                backgroundTintList = ContextCompat.getColorStateList(factoryContext, android.R.color.transparent)
            }
            // The view can only be attached once; otherwise ask for a fresh one.
            val view: View =
                if (electraPlayerView.parent == null) {
                    electraPlayerView
                } else {
                    // If the callback gives back null, a blank View is used so the factory still
                    // returns a view, but no video is shown in it.
                    cleanupAndReAddElectraPlayerView() ?: View(context)
                }
            view
        },
        modifier = modifier,
    )

    // The comparison is made before the assignment, so a log entry is written only when the flag
    // actually differs, not on every recomposition.
    if (verboseLogging != playerController.debug) {
        ErrorReporter.log(
            ctx = "ElectraPlayerController",
            message = "verboseLogging changed",
            params = mapOf(Pair("enabled", verboseLogging)),
        )
    }
    playerController.debug = verboseLogging

    // The max loop count is recomputed only when the limit changes; an unchanged limit leaves the
    // controller untouched.
    if (loopLimit != playerController.baseLoopCount) {
        ErrorReporter.log(
            ctx = "ElectraPlayerController",
            message = "playbackLoopLimit changed",
            params = mapOf(Pair("loopLimit", loopLimit)),
        )
        playerController.baseLoopCount = loopLimit
        playerController.updateMaxLoopCount()
    }

    SideEffect {
        electraPlayerView.scaleMode = when (displayMode) {
            ShareTarget.FeedTarget -> ElectraPlayerView.ScaleMode.Fill
            else -> ElectraPlayerView.ScaleMode.Fit
        }
        playerController.apply {
            // loopForever still holds the previous isEditMode here, so a mismatch means edit mode
            // just flipped: entering it starts the position loop once, guarded by the null job
            // check, and leaving it cancels the loop.
            if (loopForever != isEditMode) {
                updateMaxLoopCount()
                log("isEditMode changed", mapOf(
                    Pair("isEditMode", loopForever),
                    Pair("maxLoopCount", maxLoopCount),
                ))
                if (isEditMode) {
                    if (playPositionJob == null) {
                        playPositionJob = scope.launch { playPositionLoop() }
                    }
                } else {
                    cancelPlayPositionLoop()
                }
            }
            loopForever = isEditMode

            // While the user edits in edit mode, the player is held paused at positionSeconds. The
            // range is cleared to (-1, -1) and audio is muted only on the first pass, because
            // isTrimming stays true afterwards.
            if (loopForever && isUserEditing) {
                log("trim", mapOf(Pair("positionSeconds", positionSeconds)))
                cancelPlayPositionLoop()

                log("startTrimming", mapOf(Pair("isTrimming", isTrimming)))
                if (!isTrimming) {
                    player.setPlaybackRange(-1.0, -1.0)
                    listener?.setMuted(true)
                }
                isTrimming = true

                seek(positionSeconds)
                pause()
            }
        }
    }

    // The effect reruns whenever the url id, start, end or editing flag changes; it has nothing to
    // release, so it returns an EmptyDisposable.
    DisposableEffect(VideoInfo(videoUrlId, startSeconds, endSeconds, isUserEditing)) {
        // Skipping here keeps the paused trim position set by the SideEffect from being overridden
        // by a play or resume.
        if (playerController.loopForever && isUserEditing) {
            return@DisposableEffect EmptyDisposable()
        }

        val videoUrl = videoUrl
        val start = startSeconds
        val end = endSeconds

        // This keeps the seekPending value from effect start, is reread only in the RESUME branch,
        // and is logged as isSeekQueued.
        var queuedRestart = playerController.seekPending
        val playStarted = playerController.ready
        playerController.log("onPlay", mapOf(
            Pair("playStarted", playStarted)
        ))

        val electraPlayerState = playerController.player.GetState()
        // If the controller is not ready or the player is Closed, a fresh open is chosen;
        // otherwise the state decides. For example, ready with state Stopped gives
        // RESUME_AFTER_STOP, and any unlisted state gives STOP.
        val action =
            if (playerController.ready && electraPlayerState !== ElectraPlayer.PlayerState.Closed) {
                when (electraPlayerState) {
                    ElectraPlayer.PlayerState.Preparing -> RESUME
                    ElectraPlayer.PlayerState.Playing -> RESUME
                    ElectraPlayer.PlayerState.Stopped -> RESUME_AFTER_STOP
                    else -> STOP
                }
            } else {
                PLAY_INITIAL_VIDEO
            }

        when (action) {
            // Marks the controller ready and clears trimming and queued seek and restart. It then
            // configures bandwidth at 7,000,000, the cache byte size at 64,000,000, and looping
            // before opening the url.
            PLAY_INITIAL_VIDEO -> {
                playerController.ready = true
                playerController.endTrimming()
                playerController.queuedSeekSeconds = null
                playerController.queuedRestart = null

                playerController.player.ForceNewVideoDecoderWhenForegrounding()
                playerController.player.setInitialStreamingBandwidth(7 * 1000 * 1000)
                playerController.player.setSeekStartStreamingBandwidth(7 * 1000 * 1000)
                playerController.player.setHTTPCacheByteSize(64 * 1000 * 1000)
                playerController.player.setLooping(true)
                playerController.player.open(videoUrl)
                playerController.player.setPlaybackRange(
                    start,
                    when {
                        // An end of 0 or less is sent as -1.0, so end 0.0 becomes -1.0 while end
                        // 12.5 passes through unchanged.
                        end > 0 -> end
                        else -> -1.0
                    }
                )
                playerController.player.play()
            }
            // Looping is switched back on here, since the background handler below turns it off.
            // Playback restarts from start with the same end mapping.
            RESUME_AFTER_STOP -> {
                playerController.endTrimming()
                playerController.updateMaxLoopCount()
                playerController.queuedSeekSeconds = null
                playerController.queuedRestart = null
                playerController.player.setPlaybackRange(start, if (end <= 0) -1.0 else end)
                playerController.player.seek(start)
                playerController.player.setLooping(true)
                playerController.player.play()
            }
            RESUME -> {
                // seekPending is reread; while a seek is outstanding, the range is stored on the
                // controller instead of resuming now.
                queuedRestart = playerController.seekPending
                if (!queuedRestart) {
                    playerController.resume(start, end, electraPlayerState, "play")
                } else {
                    // A seek is still pending; keep the range for later.
                    playerController.queuedRestart = ElectraPlayerController.QueuedRestart(start, end)
                }
            }
            STOP -> {
                // Handled by onAppVisibilityChanged().
                // noop.
            }
        }

        playerController.log("Play", mapOf(
            Pair("action", action.name),
            Pair("start", start),
            Pair("end", end),
            Pair("electraPlayerState", electraPlayerState),
            Pair("isSeekQueued", queuedRestart),
            Pair("url", loggableUrl(videoUrl))
        ))

        EmptyDisposable()
    }

    onAppVisibilityChanged { appVisibility ->
        when (appVisibility) {
            // Only BACKGROUND is handled.
            AppVisibility.FOREGROUND, AppVisibility.DESTROY -> { }
            AppVisibility.BACKGROUND -> {
                val player = playerController.player
                val electraPlayerState = player.GetState()
                // Any state other than Stopped returns early, so backgrounding a playing or
                // preparing player does nothing here.
                if (electraPlayerState !== ElectraPlayer.PlayerState.Stopped) {
                    return@onAppVisibilityChanged
                }
                onPlayerStateChange(PlaybackState.STOPPED_IN_BACKGROUND)
                playerController.log("seekToEnd", mapOf(Pair("endSeconds", endSeconds)))
                playerController.cancelPlayPositionLoop()
                playerController.player.setPlaybackRange(0.0, if (endSeconds <= 0) -1.0 else endSeconds)
                playerController.player.setLooping(false)
                // Seeks 0.25 s before the end: endSeconds 10.0 gives 9.75, while endSeconds 0.2
                // gives -0.05, which is sent as -1.0.
                val seekSeconds = endSeconds - 0.25
                playerController.seek(if (seekSeconds <= 0) -1.0 else seekSeconds)

                playerController.log("stop", null)
                playerController.endTrimming()
                playerController.listener?.stop()
                playerController.cancelPlayPositionLoop()
                playerController.pause()
            }
        }
    }
}
