/*
 * Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): one ffmpeg run and the
 * statistics it reported.
 */
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;

public class FFmpegSession extends AbstractSession {

    public final Object statisticsLock = new Object();
    private final List<Statistics> statistics = new ArrayList<>();

    public FFmpegSession(String[] arguments) {
        super(arguments);
    }

    void addStatistics(Statistics item) {
        synchronized (statisticsLock) {
            statistics.add(item);
        }
    }

    /**
     * The caller reads it under statisticsLock.
     */
    public List<Statistics> getStatistics() {
        return statistics;
    }
}
