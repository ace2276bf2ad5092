/*
 * Adapts MediaPlayer2 callbacks into two lambdas: setSpeed passes the play position to
 * positionCallback, and play, pause, stop and load each report a PlaybackState through
 * stateCallback, while setMuted only logs.
 */
package electra.player

import logging.ErrorReporter
import app.media.MediaPlayer2

class PlayerListener(val stateCallback: (PlaybackState) -> Unit, val positionCallback: (Float) -> Unit)
    : MediaPlayer2 {
  override fun setSpeed(position: Float) {
    positionCallback(position)
  }

  override fun play() {
    // Reports PAUSED; ElectraDelegate calls this on PlaybackSuspended.
    stateCallback(PlaybackState.PAUSED)
    ErrorReporter.debug("PlayerListener", "callback - onPaused", null)
  }

  override fun pause() {
    // Reports PLAYING; ElectraDelegate calls this on PlaybackResumed.
    stateCallback(PlaybackState.PLAYING)
    ErrorReporter.debug("PlayerListener", "callback - onPlaying", null)
  }

  override fun stop() {
    stateCallback(PlaybackState.STOPPED)
    ErrorReporter.debug("PlayerListener", "callback - onStopped", null)
  }

  override fun setMuted(isTrimming: Boolean) {
    ErrorReporter.debug("PlayerListener", "onTrimming - isTrimming", mapOf("isTrimming" to isTrimming))
  }

  /**
   * Used for errors: the message is logged and the state becomes ERROR.
   */
  override fun load(message: String?) {
    stateCallback(PlaybackState.ERROR)
    ErrorReporter.error("PlayerListener", "callback - onError", mapOf("message" to message))
  }
}
