/*
 * Runnable whose kind code picks one of three actions on target, which must have the type that
 * action expects. Kind 0 hides a ContentLoadingProgressBar, and kind 1 deletes the file at a
 * String path. Any other value refreshes a FeatureRegistry while holding its monitor.
 */
package app.widget;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import java.io.File;

import features.FeatureRegistry;

public final class MultiTask implements Runnable {
    public final Object target;
    public final int kind;

    public MultiTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    View progressBar = (ContentLoadingProgressBar) this.target;
                    // 8 is View.GONE.
                    progressBar.setVisibility(8);
                    return;
                }
            case 1:
                {
                    String path = (String) this.target;
                    // The result of delete is ignored, so a missing or undeletable file goes
                    // unreported.
                    new File(path).delete();
                    return;
                }
            default:
                {
                    FeatureRegistry registry = (FeatureRegistry) this.target;
                    // Locking on the registry keeps refresh from interleaving with other code
                    // synchronized on the same object.
                    synchronized (registry) {
                        registry.refresh();
                        return;
                    }
                }
        }
    }
}
