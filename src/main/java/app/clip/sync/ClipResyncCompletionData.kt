/*
 * Records whether a clip resync succeeded, its elapsed time and its retry count.
 */
package app.clip.sync

import kotlin.time.Duration

internal data class ClipResyncCompletionData(
  val isSuccess: Boolean,
  val elapsedTime: Duration,
  val retryCount: Int
)
