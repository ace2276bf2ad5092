package app.storage;

import android.net.Uri;

/** A zip that app.drametec.ZipFilesCallable wrote: its Uri (null when zipping failed) and whether it was encrypted. */
public final class ZipResult {
    public final boolean encrypted;
    public final Uri uri;

    public ZipResult(boolean encrypted, Uri uri) {
        this.encrypted = encrypted;
        this.uri = uri;
    }
}
