/*
 * Clip duration plus an optional edit window and download dimensions for local transcoding.
 */
package app.transcode2

data class LocalTranscodingParams(
    val durationMilliseconds: Long,
    val editStartTimeMilliseconds: Long?,
    val editEndTimeMilliseconds: Long?,
    val downloadDimensionsWidth: Long?,
    val downloadDimensionsHeight: Long?
)
