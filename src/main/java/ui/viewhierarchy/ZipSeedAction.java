/*
 * The completion callback of the capture chain. Once every hierarchy in the flat list is captured
 * and saved, it submits ZipHierarchyRunnable for the root hierarchy. The SeedHierarchyAction it
 * passes along runs after the zip is done.
 */
package ui.viewhierarchy;

import android.app.Activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.threads.BackgroundExecutor;
import hierarchy.ViewHierarchyCallback;

public final class ZipSeedAction extends Lambda implements Function0 {
    public final Activity activity;
    public final ViewHierarchyCaptor owner;
    public final ViewHierarchyCallback hierarchy;

    @Override
    public final Object invoke() {
        ViewHierarchyCaptor viewHierarchyCaptor = this.owner;
        Activity activity = this.activity;
        ViewHierarchyCallback viewHierarchyCallback = this.hierarchy;
        // Built fresh on each invocation with the same owner and root hierarchy, so the step after
        // the zip works on the hierarchy whose images were zipped.
        SeedHierarchyAction seedHierarchyAction = new SeedHierarchyAction(viewHierarchyCaptor, viewHierarchyCallback);
        viewHierarchyCaptor.getClass();
        BackgroundExecutor.submit(new ZipHierarchyRunnable(activity, viewHierarchyCallback, seedHierarchyAction));
        return Unit.INSTANCE;
    }

    public ZipSeedAction(ViewHierarchyCaptor viewHierarchyCaptor, Activity activity, ViewHierarchyCallback viewHierarchyCallback) {
        super(0);
        this.owner = viewHierarchyCaptor;
        this.activity = activity;
        this.hierarchy = viewHierarchyCallback;
    }
}
