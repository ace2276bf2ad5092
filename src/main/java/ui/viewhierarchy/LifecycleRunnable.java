/*
 * Runs one of three unrelated background jobs, chosen by mode, on a target object whose type
 * depends on that mode.
 */
package ui.viewhierarchy;

import android.app.Activity;
import android.content.Context;

import kotlin.Lazy;
import app.api.Feature;
import app.api.FeatureFlags;
import app.messaging.CallbackHandler;
import app.startup.StartupStep;
import app.startup.StepScheduler;
import app.ui.text.AppStateChecker;
import storage.StorageHelper;
import files.FileUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleRunnable implements Runnable {
    /**
     * Mode 0 cleans the activity's storage directory and mode 1 initialises feature flags from a
     * Context. Any other value treats the target as a CallbackHandler.
     */
    public final int mode;

    public final Object target;

    /**
     * The caller must pass a target of the type the mode expects. A mismatch fails with a
     * ClassCastException when run.
     */
    public LifecycleRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Activity activity = (Activity) this.target;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                StorageHelper.cleanUp(FileUtils.getStorageDir(activity));
                break;
            case 1:
                Context context = (Context) this.target;
                FeatureFlags featureFlags = FeatureFlags.getInstance();
                featureFlags.init(context);
                break;
            default:
                CallbackHandler callbackHandler = (CallbackHandler) this.target;
                Intrinsics.checkNotNullParameter(callbackHandler, "this$0");
                // This runs only when the screen-off monitor feature is enabled. Both lazy values
                // are read through getValue only after this check passes. A null scheduler means
                // no step is added.
                if (AppStateChecker.getFeatureState(Feature.SCREEN_OFF_MONITOR) == Feature.FeatureState.ENABLED) {
                    StepScheduler stepScheduler = (StepScheduler) ((Lazy) callbackHandler.subject).getValue();
                    if (stepScheduler != null) {
                        stepScheduler.addTask((StartupStep) ((Lazy) callbackHandler.extra).getValue());
                        break;
                    }
                }
                break;
        }
    }
}
