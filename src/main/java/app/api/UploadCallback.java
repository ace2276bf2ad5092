package app.api;

import android.content.Context;

import java.io.File;

import network.HttpRequest;

/**
 * Hears how an upload went. Kind 1 is a log file sent by app.logs.LogUploader: once sent, the
 * file is deleted and the time is kept as "logs_last_uploaded_at"; the uploader's own callbacks
 * are told either way.
 */
public final class UploadCallback implements HttpRequest.FeatureSet {
    public final int kind;
    public final Object owner;
    public final HttpRequest request;

    public UploadCallback(int kind, Object owner, HttpRequest request) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onSuccess(Object response) {
        if (kind == 1) {
            Context context = AppContext.getApplicationContext();
            if (context != null) {
                context.getSharedPreferences("instabug", Context.MODE_PRIVATE).edit()
                        .putLong("logs_last_uploaded_at", System.currentTimeMillis()).apply();
            }
            if (request.filePart != null) {
                new File(request.filePart.filePath).delete();
            }
            ((app.logs.LogUploader) owner).uploadRequest.onSuccess(response);
        }
    }

    @Override
    public void onError(Object error) {
        if (kind == 1) {
            ((app.logs.LogUploader) owner).uploadRequest.onError(error);
        }
    }
}
