/*
 * Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): receives each log line of a run.
 */
package com.arthenica.ffmpegkit;

public interface LogCallback {
    void apply(Log log);
}
