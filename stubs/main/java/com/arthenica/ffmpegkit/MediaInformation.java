/*
 * Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): the JSON that ffprobe prints.
 */
package com.arthenica.ffmpegkit;

import org.json.JSONObject;

public class MediaInformation {

    private final JSONObject allProperties;

    public MediaInformation(JSONObject allProperties) {
        this.allProperties = allProperties;
    }

    public JSONObject getAllProperties() { return allProperties; }
}
