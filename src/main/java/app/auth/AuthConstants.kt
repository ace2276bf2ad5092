/*
 * Holds auth settings: zero base retries and a sixty-second token timeout.
 */
package app.auth

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

val baseRetries: Int = 0

val tokenTimeout: Duration = 60.toDuration(DurationUnit.SECONDS)
