/*
 * Runnable that performs one of three actions on its target, picked by kind. 0 flushes a
 * FeatureFetcher's pending work, 1 commits a SharedPreferencesEditor's editor, and any other value
 * sets an ANRWatchDog's q to 0 and r to false.
 */
package app.taldetec;

import prefs.SharedPreferencesEditor;

public final class DispatchRunnable implements Runnable {
    // Selects which of the actions below this runnable performs.
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        io.sentry.android.core.ANRWatchDog watchDog;
        int i = this.kind;
        Object obj = this.target;
        // The target must have the type its kind expects, or the cast throws ClassCastException;
        // kinds 0 and 1 also throw on a null target.
        switch (i) {
            case 0:
                FeatureFetcher featureFetcher = (FeatureFetcher) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featureFetcher, "this$0");
                featureFetcher.flushPendingWork();
                return;
            case 1:
                SharedPreferencesEditor sharedPreferencesEditor = (SharedPreferencesEditor) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferencesEditor, "this$0");
                // commit writes synchronously on whichever thread runs this runnable.
                sharedPreferencesEditor.editor.commit();
                return;
            default:
                watchDog = (io.sentry.android.core.ANRWatchDog) obj;
                watchDog.q.set(0L);
                watchDog.r.set(false);
                return;
        }
    }
}
