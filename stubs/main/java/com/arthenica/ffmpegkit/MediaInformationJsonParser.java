/*
 * Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): reads ffprobe's JSON output.
 */
package com.arthenica.ffmpegkit;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaInformationJsonParser {

    public static MediaInformation from(String ffprobeJsonOutput) throws JSONException {
        return new MediaInformation(new JSONObject(ffprobeJsonOutput));
    }
}
