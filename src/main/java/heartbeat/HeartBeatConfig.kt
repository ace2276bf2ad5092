/*
 * Groups mutable settings with defaults; a caller creates one, then reassigns properties.
 * Transport starts null, and heartbeat and tolerance start with their own defaults.
 */
package heartbeat

import callbacks2.ResultCallbacks
import db.DbHelper
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class HeartBeatConfig {
    var transport: ResultCallbacks? = null
    var enabled = true
    var heartBeat: HeartBeat =
        HeartBeat()
    var heartBeatTolerance: HeartBeatTolerance =
        HeartBeatTolerance()
    var timeout: Duration = 15.seconds
    var retryInterval: Duration = 1.seconds
    /**
     * Defaults to 200 milliseconds, a fifth of retryInterval.
     */
    var interval: Duration = 200.milliseconds

    var backoff: Duration = 1.seconds
    var active: Boolean = true
    var sendPriority: DbHelper = DbHelper.DEFAULT
}
