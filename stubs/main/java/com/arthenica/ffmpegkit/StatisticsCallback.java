/*
 * Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): receives the progress of a run.
 */
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
