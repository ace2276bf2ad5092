package app.startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.anr.EventPublisher;
import app.api.InternalActivity;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

import encryption.EncryptionState;

import java.lang.ref.WeakReference;

/**
 * Activity lifecycle callbacks that update the {@link LifecycleMonitor} singleton
 * with active activity references.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /** What the resume step (PostLifecycleTask, mode 0) keeps between resumes. */
    public final ActivityLifecycleHandler resumeHandler = new ActivityLifecycleHandler();

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    /**
     * Every resumed activity becomes currentActivity, but InternalActivity instances never replace
     * foregroundActivity, so it keeps pointing at the last non-internal screen. Weak references
     * let finished activities be collected.
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        LifecycleMonitor presenter = LifecycleMonitor.instance;
        if (presenter != null) {
            presenter.activityRef = new WeakReference<>(activity);
            if (!(activity instanceof InternalActivity)) {
                presenter.foregroundActivity = new WeakReference<>(activity);
            }
        }
        // The app's own screen is in front: what waits for it (the welcome message) may show.
        if (!(activity instanceof InternalActivity)) {
            EventPublisher.publish(new EncryptionState("foreground_status", "available"));
        }
        // The resume step: the user's steps (with the screen's screenshot), the screen in front.
        new tasks.ActivityEventPair(resumeHandler, activity).run();
    }

    /**
     * A still-current InstabugDialogActivity is finished as soon as another activity starts. The
     * same reference bookkeeping as on resume then runs, so the references are set before
     * onResume.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        Activity pendingActivity = LifecycleMonitor.instance.getCurrentActivity();
        if (pendingActivity instanceof InstabugDialogActivity) {
            pendingActivity.finish();
        }
        LifecycleMonitor presenter = LifecycleMonitor.instance;
        if (presenter != null) {
            presenter.activityRef = new WeakReference<>(activity);
            if (!(activity instanceof InternalActivity)) {
                presenter.foregroundActivity = new WeakReference<>(activity);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle state) {

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentLifecycleListener(), true);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
