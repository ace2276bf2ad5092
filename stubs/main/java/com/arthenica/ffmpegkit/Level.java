/*
 * Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): the level of a log line; the
 * program's standard output is kept as AV_LOG_STDERR, its standard error as AV_LOG_INFO.
 */
package com.arthenica.ffmpegkit;

public enum Level {
    AV_LOG_STDERR,
    AV_LOG_INFO
}
