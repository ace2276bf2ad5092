/*
 * Acts as a resettable timeout: anything sent on channel restarts the wait, and when interval
 * passes with nothing received, action runs and the wait starts over.
 */
package stomp.heartbeat

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

class Ticker(val interval: Duration, val action: suspend () -> Unit) {
  /**
   * A rendezvous channel, so a sender suspends until the loop is ready to receive.
   */
  val channel = Channel<Unit>()

  // Runs the action whenever the interval passes without anything received on the channel.
  @OptIn(ExperimentalCoroutinesApi::class)
  fun startIn(scope: CoroutineScope): Job = scope.launch {
    while (isActive) {
      select<Unit> {
        channel.onReceive {}
        // The interval is truncated to whole milliseconds.
        onTimeout(interval.inWholeMilliseconds, action)
      }
    }
  }
}
