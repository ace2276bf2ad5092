/*
 * Negotiates heart-beat periods: each direction takes the larger of both sides' periods, or zero
 * if either side gives zero.
 */
package stomp.heartbeat

import heartbeat.HeartBeat
import kotlin.time.Duration

val ZERO = HeartBeat(Duration.ZERO, Duration.ZERO)

fun minNonZero(value: Duration, other: Duration?): Duration {
  // For example, 5s and 10s give 10s; 5s and null give zero.
  return if (other == null || other == Duration.ZERO || value == Duration.ZERO) Duration.ZERO else maxOf(value, other)
}

fun HeartBeat.clampRange(other: HeartBeat?): HeartBeat {
  return HeartBeat(minNonZero(minSendPeriod, other?.expectedPeriod),
      minNonZero(expectedPeriod, other?.minSendPeriod))
}
