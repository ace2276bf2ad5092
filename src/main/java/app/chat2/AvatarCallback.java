package app.chat2;

import android.graphics.Bitmap;

import com.instabug.library.util.BitmapUtils;

import app.threads.BackgroundExecutor;

/**
 * Shows a conversation's sender picture (ConversationAvatarLoader) in its row, on the main thread
 * (MultiTaskRunnable); a picture that fails to load leaves the row's as it is.
 */
public final class AvatarCallback implements BitmapUtils.OnBitmapReady {
    public final ConversationViewHolder holder;

    public AvatarCallback(ConversationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        BackgroundExecutor.runOnUiThread(new MultiTaskRunnable(0, holder, bitmap));
    }

    @Override
    public void onBitmapFailedToLoad() {
    }
}
