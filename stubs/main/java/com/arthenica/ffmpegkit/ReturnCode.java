/*
 * Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): the exit code of a run; 255
 * when it was cancelled.
 */
package com.arthenica.ffmpegkit;

public class ReturnCode {

    public static final int CANCEL = 255;

    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    @Override
    public String toString() { return String.valueOf(value); }
}
