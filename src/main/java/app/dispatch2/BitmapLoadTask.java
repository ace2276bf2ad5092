package app.dispatch2;

import app.callbacks.BitmapCallback;

/**
 * One bitmap load for a callback (app.dispatch2.ResultDispatcher takes its result): it counts as
 * delivered once the callback got the bitmap, and is finished after that.
 */
public final class BitmapLoadTask {
    public BitmapCallback deliveredTo;
    public boolean finished;

    public static void handleDelivered(BitmapLoadTask task, BitmapCallback callback) {
        task.deliveredTo = callback;
    }

    public void finish() {
        finished = true;
    }
}
