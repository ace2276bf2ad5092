/*
 * Puts a video message's thumbnail into the image view of the chat row given at construction; a
 * row without that view ignores the bitmap.
 */
package video;

import android.graphics.Bitmap;

import app.chat.ui.ChatViewHolder;

/**
 * Shows a video message's thumbnail (anr.report.VideoThumbnailTask) in its row.
 */
public final class VideoThumbnailCallback {
    public final ChatViewHolder holder;

    public VideoThumbnailCallback(ChatViewHolder holder) {
        this.holder = holder;
    }

    public void onThumbnail(Bitmap thumbnail) {
        if (holder.videoAttachmentImage != null) {
            holder.videoAttachmentImage.setImageBitmap(thumbnail);
        }
    }
}
