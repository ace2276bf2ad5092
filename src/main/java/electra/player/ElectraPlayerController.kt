/*
 * Drives an Electra player for a MediaPlayer2 listener and registers an ElectraDelegate on it,
 * which feeds SDK events back into this controller's state. Seeks are serialised: while one runs,
 * later positions are only queued, and the delegate issues them or applies a queued restart on
 * SeekCompleted. resume sets the playback range and looping, unpauses, and, when loopForever is
 * set, starts a coroutine that reports the rounded play position every 100 ms until
 * cancelPlayPositionLoop. pause cancels that coroutine before pausing the player.
 */
package electra.player

import logging.ErrorReporter
import app.media.MediaPlayer2
import com.evrivel.electraplayersdk.ElectraPlayer
import com.evrivel.electraplayersdk.ElectraPlayer.PlayerState
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ElectraPlayerController(
    val player: ElectraPlayer,
    var scope: CoroutineScope,
    var listener: MediaPlayer2?
) {
  var debug = false
  var ready = false
  var isTrimming = false
  var loopForever = false
  /**
   * Latest seek position requested while another seek was running; the delegate consumes it on
   * SeekCompleted.
   */
  var queuedSeekSeconds: Double? = null
  var seekInProgress = false
  /**
   * Playback range to apply with resume once the running seek finishes.
   */
  var queuedRestart: QueuedRestart? = null
  var playPositionJob: Job? = null
  var baseLoopCount = 10
  /**
   * Loop limit checked by the delegate on each sequence change; recomputed by updateMaxLoopCount.
   */
  var maxLoopCount = baseLoopCount

  /**
   * True while a seek runs; VideoPlayer then keeps a new range for later instead of resuming.
   */
  val seekPending: Boolean
    get() = seekInProgress

  init {
    // Registers the delegate at construction, so SDK events reach this controller from the start.
    player.SetDelegate(ElectraDelegate(this))
  }

  data class QueuedRestart(val startPositionSeconds: Double, val endPositionSeconds: Double)

  fun resume(start: Double, end: Double, state: PlayerState, from: String) {
    log("doResume", mapOf("from" to from))
    endTrimming()
    queuedSeekSeconds = null
    queuedRestart = null
    /**
     * A non-positive end is passed as -1.0.
     */
    player.setPlaybackRange(start, if (end <= 0) -1.0 else end)
    if (state == PlayerState.Playing && loopForever) {
      updateMaxLoopCount()
    }
    player.setLooping(true)
    /**
     * Read after the range and looping are set, so a paused player is unpaused at the end.
     */
    val paused = player.GetState() == PlayerState.Paused
    log("resume", mapOf("isPaused" to paused))
    endTrimming()
    /**
     * The null check keeps repeated resumes from starting a second position loop.
     */
    if (loopForever && playPositionJob == null) {
      playPositionJob = scope.launch {
        delay(100L)

        while (true) {
          listener?.setSpeed(
              (100 * player.getPlayPosition()).roundToInt().toFloat() / 100)
          delay(100L)
        }
      }
    }

    if (paused) {
      player.pause(false)
    }
  }

  fun endTrimming() {
    val trimming = isTrimming
    log("endTrimming", mapOf("isTrimming" to trimming))
    if (isTrimming) {
      listener?.setMuted(false)
    }

    isTrimming = false
  }

  fun log(message: String, data: Map<String, *>?) {
    if (debug) {
      ErrorReporter.log("ElectraPlayerController", message, data)
    }
  }

  fun pause() {
    val paused = player.GetState() == PlayerState.Paused
    log("pause", mapOf("isPaused" to paused))
    cancelPlayPositionLoop()
    if (player.GetState() != PlayerState.Paused) {
      player.pause(true)
    }
  }

  fun updateMaxLoopCount() {
    // Yields the larger of baseLoopCount and baseLoopCount plus the player's loop count; with base
    // 10 and count 3 the limit becomes 13.
    var maxLoopCount = baseLoopCount
    val updatedMaxLoopCount = baseLoopCount + player.getLoopCount()
    if (maxLoopCount < updatedMaxLoopCount) {
      maxLoopCount = updatedMaxLoopCount
    }

    this.maxLoopCount = maxLoopCount
    log(
        "maxLoopCount updated",
        mapOf(
            "maxLoopCount" to maxLoopCount,
            "defaultMaxLoopCount" to 10,
            "electraPlayer.LoopCount" to player.getLoopCount()))
  }

  fun seek(position: Double) {
    if (!seekInProgress) {
      log("seek", mapOf("positionSeconds" to position))
      seekInProgress = true
      player.seek(position, 0.01, 7000000, 1)
    } else {
      log("queue seek", mapOf("positionSeconds" to position))
      // Stays true while queuing, and each queued position replaces the previous one.
      seekInProgress = true
      queuedSeekSeconds = position
    }
  }

  /**
   * Reports the play position, rounded to hundredths, every 100 ms until cancelled.
   */
  suspend fun playPositionLoop() {
    delay(100L)
    while (true) {
      listener?.setSpeed((100 * player.getPlayPosition()).roundToInt().toFloat() / 100)
      delay(100L)
    }
  }

  fun cancelPlayPositionLoop() {
    playPositionJob?.cancel()
    // Clearing the reference lets the next resume start a fresh loop.
    playPositionJob = null
  }
}
