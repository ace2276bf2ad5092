/*
 * Reports a URI result to the listener's callback: onSuccess only when notify is set and the uri
 * is non-null, otherwise onError, even when notify is false with a valid uri.
 */
package anr.report;

import android.net.Uri;

import com.instabug.library.util.UriLoadListener;

public final class UriLoadTask implements Runnable {

    public final UriLoadListener listener;
    public final boolean notify;
    public final Uri uri;

    public UriLoadTask(UriLoadListener listener, boolean notify, Uri uri) {
        this.listener = listener;
        this.notify = notify;
        this.uri = uri;
    }

    @Override
    public final void run() {
        if (!notify || uri == null) {
            listener.callback.onError(new Throwable("Uri equal null"));
        } else {
            listener.callback.onSuccess(uri);
        }
    }
}
