package e7;

import android.view.View;

import anr.report.VideoThumbnailTask;
import app.chat.ui.AssetDownloadCallback;
import app.chat.ui.ChatViewHolder;
import app.chat.ui.DownloadedAssetClickListener;
import app.chat.ui.RunnableTask;
import app.threads.BackgroundExecutor;
import video.VideoThumbnailCallback;

/**
 * Run on the main thread once a video message's file is downloaded (kind 1; n the download's
 * callback, m the asset di.a_2): its row shows the play button and the first frame, and a tap
 * opens the file.
 */
public final class r_2 implements Runnable {
    public final int kind;
    public final Object n;
    public final Object m;

    public r_2(int kind, Object n, Object m) {
        this.kind = kind;
        this.n = n;
        this.m = m;
    }

    @Override
    public void run() {
        RunnableTask task = ((AssetDownloadCallback) n).parent;
        ChatViewHolder holder = (ChatViewHolder) task.extra;
        String path = ((di.a_2) m).n.getPath();
        if (holder.videoProgressBar != null) {
            holder.videoProgressBar.setVisibility(View.GONE);
        }
        if (holder.playVideoButton != null) {
            holder.playVideoButton.setVisibility(View.VISIBLE);
        }
        if (holder.videoAttachment != null) {
            holder.videoAttachment.setOnClickListener(new DownloadedAssetClickListener(this));
        }
        BackgroundExecutor.execute(new VideoThumbnailTask(path, new VideoThumbnailCallback(holder)));
    }
}
