/*
 * The final step after the zip: it submits an ActivityDispatchTask with argument 1 for the owner
 * and root hierarchy. It runs as ZipHierarchyRunnable's callback, after that task has cleaned the
 * storage directory.
 */
package ui.viewhierarchy;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.threads.BackgroundExecutor;
import ma.ActivityDispatchTask;
import hierarchy.ViewHierarchyCallback;

public final class SeedHierarchyAction extends Lambda implements Function0 {
    public final ViewHierarchyCallback hierarchy;
    public final ViewHierarchyCaptor owner;

    @Override
    public final Object invoke() {
        ViewHierarchyCaptor viewHierarchyCaptor = this.owner;
        ViewHierarchyCallback viewHierarchyCallback = this.hierarchy;
        viewHierarchyCaptor.getClass();
        BackgroundExecutor.submit(new ActivityDispatchTask(1, viewHierarchyCaptor, viewHierarchyCallback));
        return Unit.INSTANCE;
    }

    public SeedHierarchyAction(ViewHierarchyCaptor viewHierarchyCaptor, ViewHierarchyCallback viewHierarchyCallback) {
        super(0);
        this.owner = viewHierarchyCaptor;
        this.hierarchy = viewHierarchyCallback;
    }
}
