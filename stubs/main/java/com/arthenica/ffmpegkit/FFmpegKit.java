/*
 * Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): runs FFmpeg commands through Debian's
 * ffmpeg binary. See FFmpegKitConfig for how a command is handed on.
 */
package com.arthenica.ffmpegkit;

public class FFmpegKit {

    /**
     * Runs the command line, split into arguments as a shell would split quoted words, and waits
     * until it ends.
     */
    public static FFmpegSession execute(String command) {
        FFmpegSession session = new FFmpegSession(FFmpegKitConfig.parseArguments(command));
        FFmpegKitConfig.run("ffmpeg", session);
        return session;
    }
}
