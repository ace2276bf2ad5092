/*
 * Runs two tickers for a negotiated HeartBeat: the outgoing one fires outgoingAction after
 * minSendPeriod minus its margin without activity, and the incoming one fires incomingAction after
 * expectedPeriod plus its margin. startIn launches a parent job with each ticker as a child,
 * skipping any direction whose period is zero, so cancelling the returned Job stops both.
 */
package stomp.heartbeat

import heartbeat.HeartBeat
import heartbeat.HeartBeatTolerance
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class HeartBeater(
    val heartBeat: HeartBeat,
    tolerance: HeartBeatTolerance,
    outgoingAction: suspend () -> Unit,
    incomingAction: suspend () -> Unit
) {
  /**
   * The margin shortens the send interval; a 10s period with a 1s margin gives 9s.
   */
  val outgoingTicker = Ticker(heartBeat.minSendPeriod - tolerance.outgoingMargin, outgoingAction)
  val incomingTicker = Ticker(heartBeat.expectedPeriod + tolerance.incomingMargin, incomingAction)

  fun startIn(scope: CoroutineScope): Job = scope.launch {
    if (heartBeat.minSendPeriod > Duration.ZERO) {
      outgoingTicker.startIn(this + CoroutineName("stomp-heart-beat-outgoing"))
    }

    if (heartBeat.expectedPeriod > Duration.ZERO) {
      incomingTicker.startIn(this + CoroutineName("stomp-heart-beat-incoming"))
    }
  }
}
