/*
 * Receives the flat list of hierarchies and starts capturing them in order with
 * CaptureHierarchiesRunnable. Its completion callback is a ZipSeedAction for the stored root
 * hierarchy, so zipping starts only after the last image is saved.
 */
package ui.viewhierarchy;

import android.app.Activity;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import app.threads.BackgroundExecutor;
import hierarchy.ViewHierarchyCallback;

public final class HierarchyListCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    public final Activity activity;
    public final ViewHierarchyCaptor owner;
    public final ViewHierarchyCallback hierarchy;

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // The list must be non-null. An empty list is allowed and leads directly to the zip step.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
        ViewHierarchyCaptor viewHierarchyCaptor = this.owner;
        Activity activity = this.activity;
        ZipSeedAction zipSeedAction = new ZipSeedAction(viewHierarchyCaptor, activity, this.hierarchy);
        viewHierarchyCaptor.getClass();
        BackgroundExecutor.execute(new CaptureHierarchiesRunnable(viewHierarchyCaptor, activity, list, zipSeedAction));
        return Unit.INSTANCE;
    }

    public HierarchyListCallback(ViewHierarchyCaptor viewHierarchyCaptor, Activity activity, ViewHierarchyCallback viewHierarchyCallback) {
        super(1);
        this.owner = viewHierarchyCaptor;
        this.activity = activity;
        this.hierarchy = viewHierarchyCallback;
    }
}
