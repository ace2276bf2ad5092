package app.chat.ui;

import android.widget.ImageView;

import com.instabug.library.util.BitmapUtils;

import imaging.ImageLoadCallback;

/**
 * Background job for one image, run through BackgroundExecutor. Sender avatars are created with
 * circle false, image attachments with circle true.
 */
public final class ImageLoadTask implements Runnable {

    public final MessagesAdapter adapter;
    public final String imageUrl;
    public final ImageView imageView;
    public final boolean circle;
    /** Set for the list's last row: once its image shows, the list scrolls to it (BitmapUpdateTask). */
    public boolean isLastItem;


    public ImageLoadTask(MessagesAdapter view, String imageUrl, ImageView imageView, boolean asCircle) {
        this.adapter = view;
        this.imageUrl = imageUrl;
        this.imageView = imageView;
        this.circle = asCircle;
    }

    @Override
    public final void run() {
        BitmapUtils.f(adapter.context, imageUrl, new ImageLoadCallback(this));
    }
}
