package anr.report;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import app.threads.BackgroundExecutor;
import logging.InstabugLog;
import video.VideoThumbnailCallback;

/**
 * Takes the first frame of a video file, off the main thread, and hands it to the callback on the
 * main thread; a file that gives no frame hands on nothing.
 */
public final class VideoThumbnailTask implements Runnable {
    public final String videoPath;
    public final VideoThumbnailCallback callback;

    public VideoThumbnailTask(String videoPath, VideoThumbnailCallback callback) {
        this.videoPath = videoPath;
        this.callback = callback;
    }

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame != null) {
                BackgroundExecutor.runOnUiThread(() -> callback.onThumbnail(frame));
            }
        } catch (RuntimeException e) {
            InstabugLog.w("IBG-Core", "Could not take a thumbnail of " + videoPath, e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
