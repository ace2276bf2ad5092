package g9;

import android.graphics.Bitmap;

import app.chat.ui.RunnableTask;
import logging.InstabugLog;

/**
 * The capture callback of app.chat.ui.RunnableTask's activity kind (a visual user step's
 * screenshot, ri.e_2): it keeps the screenshot taken, or logs why there is none.
 */
public final class p0_2 {
    public final RunnableTask task;
    public Bitmap screenshot;

    public p0_2(RunnableTask task) {
        this.task = task;
    }

    public void onCapture(Bitmap bitmap) {
        screenshot = bitmap;
    }

    public void onError(Throwable error) {
        InstabugLog.e("IBG-Core", "capturing VisualUserStep failed error: " + error.getMessage(), error);
    }
}
