package com.ralviza.fenrotix.application

import java.util.concurrent.TimeUnit

/**
 * The moment the application object is created, in milliseconds of System.nanoTime: the clock
 * that AppStartMetricRecorder ends the app-start metric with.
 */
class AppStartTimestamp {
    val timestamp: Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime())
}
