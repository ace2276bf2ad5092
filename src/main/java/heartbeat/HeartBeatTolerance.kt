/*
 * Holds two margins: outgoing is zero and incoming is 500 milliseconds by default.
 */
package heartbeat

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

data class HeartBeatTolerance(
    val outgoingMargin: Duration = Duration.ZERO,
    val incomingMargin: Duration = 500.milliseconds
)
