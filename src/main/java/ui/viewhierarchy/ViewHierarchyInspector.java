package ui.viewhierarchy;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The view-hierarchy capture of the screen a report starts from: attach names the screen,
 * isRunning tells that its capture is under way, cancelled (from ViewHierarchyCaptor) stops it.
 */
public final class ViewHierarchyInspector extends ViewHierarchyCaptor {
    public volatile boolean isRunning;
    public WeakReference<Activity> activity;

    public void attach(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
