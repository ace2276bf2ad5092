/*
 * Holds two heartbeat periods, both zero unless given at construction.
 */
package heartbeat

import kotlin.time.Duration

data class HeartBeat(
    val minSendPeriod: Duration = Duration.ZERO,
    val expectedPeriod: Duration = Duration.ZERO
)
