/*
 * Reads the wall clock in three units, each derived from the same millisecond value.
 */
package com.instabug.library.util;

import java.util.concurrent.TimeUnit;

/**
 * The clock of the SDK.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long currentTimeSeconds() {
        // Truncates: 1999 ms gives 1 s.
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    public static long currentTimeStampMicroSeconds() {
        // Only millisecond precision: the last three digits are always zero.
        return TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    }
}
