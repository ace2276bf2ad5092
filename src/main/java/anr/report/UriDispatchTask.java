package anr.report;

import android.net.Uri;

import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.ImageLoadTask;

public final class UriDispatchTask implements Runnable {

    // Encapsulates a task that dispatches a URI notification based on the given state.
    public final boolean notify;
    public final ImageLoadTask loader;
    public final Uri uri;

    public UriDispatchTask(ImageLoadTask loader, boolean notify, Uri uri) {
        this.loader = loader;
        this.notify = notify;
        this.uri = uri;
    }

    // Executes the task by sending the URI to the loader's callback.
    @Override
    public final void run() {
        // Does nothing when notify is false or no callback is set; unlike UriLoadTask it never
        // reports an error, and uri may be null.
        if (notify) {
            BitmapUtils.UriCallback listener = loader.callback;
            if (listener != null) {
                listener.onSuccess(uri);
            }
        }
    }
}
