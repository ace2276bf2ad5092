package imaging;

import android.graphics.Bitmap;

import com.instabug.library.util.BitmapUtils;

import app.chat.ui.BitmapUpdateTask;
import app.chat.ui.ImageLoadTask;
import app.threads.BackgroundExecutor;

/**
 * Hands an image that app.chat.ui.ImageLoadTask loaded to its view, on the main thread
 * (BitmapUpdateTask); an image that fails to load leaves the view as it is.
 */
public final class ImageLoadCallback implements BitmapUtils.OnBitmapReady {
    public final ImageLoadTask task;

    public ImageLoadCallback(ImageLoadTask task) {
        this.task = task;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        BackgroundExecutor.runOnUiThread(new BitmapUpdateTask(this, bitmap));
    }

    @Override
    public void onBitmapFailedToLoad() {
    }
}
