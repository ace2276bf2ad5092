/*
 * Receives the Electra player SDK callbacks and turns them into changes to the controller's seek,
 * restart and loop state and into calls on its listener. Errors and failed opens report through
 * listener.load and stop the position loop. SeekCompleted drains the seek queue: a queued seek is
 * issued first, and only when none is left is seekInProgress cleared and any queued restart
 * applied through controller.resume. PlaybackSequenceChanged counts loops and switches looping off
 * at the limit unless loopForever is set.
 */
package electra.player

import logging.ErrorReporter
import com.evrivel.electraplayersdk.ElectraPlayerDelegate
import com.evrivel.electraplayersdk.ElectraPlayerError

class ElectraDelegate(val controller: ElectraPlayerController) : ElectraPlayerDelegate {
  /**
   * Always starts at 0.0, whatever seekTimes offers.
   */
  override fun electraPlayerQueryInitialSeek(seekTimes: DoubleArray): Double {
    ErrorReporter.debug("ElectraPlayerController", "initialSeek", null)
    return 0.0
  }

  override fun electraPlayerReportBufferingComplete() {
    ErrorReporter.debug("ElectraPlayerController", "Buffering is complete.", null)
  }

  override fun electraPlayerReportError(error: ElectraPlayerError?, message: String?) {
    ErrorReporter.error("ElectraPlayerController", "Error", mapOf("message" to message,
        "electraPlayerError" to error))
    // Errors reach the listener through load, which PlayerListener reports as the ERROR state.
    controller.listener?.load(message)
    controller.cancelPlayPositionLoop()
  }

  override fun electraPlayerReportMediaEvent(event: String?) {
    controller.log("electraPlayer event", mapOf("event" to event))
    // Resume, end and open failure all drop queued seek and restart work, so a later SeekCompleted
    // has nothing left to replay.
    if (event == "PlaybackResumed") {
      controller.queuedSeekSeconds = null
      controller.queuedRestart = null
      controller.seekInProgress = false
      // PlayerListener.pause reports PLAYING, so a resumed playback reaches the state callback as
      // PLAYING.
      controller.listener?.pause()
    }
    else if (event == "PlaybackSuspended") {
      controller.listener?.play()
    }
    else if (event == "PlaybackEndReached") {
      controller.queuedSeekSeconds = null
      controller.queuedRestart = null
      controller.seekInProgress = false
      controller.listener?.stop()
    }
    else if (event == "MediaOpenFailed") {
      controller.queuedSeekSeconds = null
      controller.queuedRestart = null
      controller.seekInProgress = false
      controller.listener?.load("Media opened failed")
      controller.cancelPlayPositionLoop()
    }
    else if (event == "SeekCompleted") {
      controller.log("previous seek complete", null)
      // A queued seek is run before anything else, and the method returns with seekInProgress
      // still true, so the next SeekCompleted checks the queue again; only the latest queued
      // position is kept.
      val seconds = controller.queuedSeekSeconds
      if (seconds != null) {
        controller.queuedSeekSeconds = null
        controller.log("queued seek", mapOf("seek to" to seconds))
        controller.player.seek(seconds, 0.01, 7000000, 1)
        return
      }

      controller.log("No queued seek", null)
      // Cleared only once the queue is empty, so ElectraPlayerController.seek issues the next seek
      // directly instead of queuing it.
      controller.seekInProgress = false
      val restart = controller.queuedRestart
      if (restart != null) {
        controller.queuedRestart = null
        controller.log("queuedResume", null)
        controller.resume(
            restart.startPositionSeconds,
            restart.endPositionSeconds,
            controller.player.GetState(),
            "seekComplete"
        )
      }
    } else if (event == "PlaybackSequenceChanged") {
      // A loop count of zero recomputes the limit; with baseLoopCount 10 and count 0, maxLoopCount
      // is 10 and looping is switched off once the count reaches 9.
      val loopCount = controller.player.getLoopCount()
      if (loopCount == 0) {
        controller.updateMaxLoopCount()
      }

      controller.log("looping", mapOf("loopCount" to loopCount, "maxLoopCount" to controller.maxLoopCount))
      if (loopCount >= controller.maxLoopCount - 1 && !controller.loopForever) {
        controller.log("looping stopped", null)
        controller.player.setLooping(false)
      }
    }
    else {
      controller.log("unused event", mapOf("event" to event))
    }
  }

  /**
   * Subtitle updates are ignored.
   */
  override fun electraPlayerUpdateSubtitles(index: Int, enabled: Boolean, text: String?) {
  }
}
