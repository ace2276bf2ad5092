/*
 * Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): one ffprobe run and the media
 * information read from its output.
 */
package com.arthenica.ffmpegkit;

public class MediaInformationSession extends AbstractSession {

    private MediaInformation mediaInformation;

    public MediaInformationSession(String[] arguments) {
        super(arguments);
    }

    public MediaInformation getMediaInformation() { return mediaInformation; }

    public void setMediaInformation(MediaInformation mediaInformation) { this.mediaInformation = mediaInformation; }
}
