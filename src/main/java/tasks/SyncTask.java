package tasks;

import android.os.Handler;
import android.os.Looper;

import feature.request.ui.ApplyTextRunnable;
import feature.request.ui.NewFeaturePresenter;

import user.SessionIdProvider;

/**
 * Reads what the new-feature form is filled with off the main thread (kind 1: the identified
 * user's e-mail and name) and hands it to the form's view on the main thread.
 */
public final class SyncTask implements Runnable {
    public final Object target;
    public final int kind;

    public SyncTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        NewFeaturePresenter presenter = (NewFeaturePresenter) target;
        String email = SessionIdProvider.getUserEmail();
        String name = SessionIdProvider.getUsername();
        new Handler(Looper.getMainLooper()).post(new ApplyTextRunnable(presenter, email, name));
    }
}
