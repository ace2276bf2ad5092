/*
 * Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): progress of an ffmpeg run: the
 * frame reached and the output time in milliseconds.
 */
package com.arthenica.ffmpegkit;

public class Statistics {

    private final long sessionId;
    private final long videoFrameNumber;
    private final double time;

    public Statistics(long sessionId, long videoFrameNumber, double time) {
        this.sessionId = sessionId;
        this.videoFrameNumber = videoFrameNumber;
        this.time = time;
    }

    public long getSessionId() { return sessionId; }

    public long getVideoFrameNumber() { return videoFrameNumber; }

    public double getTime() { return time; }
}
