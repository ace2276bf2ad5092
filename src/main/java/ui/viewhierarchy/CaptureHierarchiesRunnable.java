/*
 * Captures a bitmap of one view hierarchy at a time from a flat list, then moves to the rest of
 * the list through a chain of background tasks. Each run handles element 0 and hands its bitmap to
 * SaveHierarchyImageRunnable. When that save finishes, its continuation, CaptureRemainingAction,
 * starts a new run on the list minus its head. When the list runs out, the stored callback fires
 * once. A cancelled owner or a finishing activity stops the chain without calling it.
 */
package ui.viewhierarchy;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import hierarchy.ViewHierarchyCallback;
import ui.capture.ReportViewCapture;
import activities.ActivityUtils;
import unnamed.BuilderHelpers;
import logging.Logger;
import app.threads.BackgroundExecutor;

public final class CaptureHierarchiesRunnable implements Runnable {
    public final Activity activity;
    public final Function0 callback;
    public final ViewHierarchyCaptor owner;
    public final List viewHierarchies;

    @Override
    public final void run() {
        ViewHierarchyCaptor viewHierarchyCaptor = this.owner;
        List list = this.viewHierarchies;
        Activity activity = this.activity;
        Function0 callback = this.callback;
        Intrinsics.checkNotNullParameter(viewHierarchyCaptor, "this$0");
        Intrinsics.checkNotNullParameter(list, "$flatViewHierarchies");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(callback, "$onTaskCompletedCallback");
        // This is checked before anything else, so a cancel between steps ends the chain. The
        // completion callback is then never invoked.
        if (viewHierarchyCaptor.cancelled) {
            return;
        }
        // The empty list ends the recursion. With three items, the runs see sizes 3, 2, 1 and then
        // 0, and only that last run calls the callback.
        if (list.isEmpty()) {
            callback.invoke();
            return;
        }
        ViewHierarchyCallback viewHierarchyCallback = (ViewHierarchyCallback) list.get(0);
        // This also returns without the callback, so later steps such as zipping do not run for an
        // activity that is finishing.
        if (ActivityUtils.isFinishing(activity)) {
            return;
        }
        StringBuilder startMessage = BuilderHelpers.newBuilderWith("staring capture viewHierarchy: ");
        startMessage.append(viewHierarchyCallback.id);
        Logger.d("IBG-BR", startMessage.toString());
        if (viewHierarchyCallback.view instanceof ViewGroup) {
            // hide the visible children while the root is captured, then show them again
            int childCount = ((ViewGroup) viewHierarchyCallback.view).getChildCount();
            // The array is sized from the count taken before the loop. The flags record which
            // children were View.VISIBLE (0), so only those are restored. For example, children
            // that are visible, gone and visible give {true, false, true}, and the gone child is
            // never touched.
            boolean[] wasVisible = new boolean[childCount];
            for (int i = 0; i < ((ViewGroup) viewHierarchyCallback.view).getChildCount(); i++) {
                if (((ViewGroup) viewHierarchyCallback.view).getChildAt(i).getVisibility() == 0) {
                    wasVisible[i] = true;
                    ((ViewGroup) viewHierarchyCallback.view).getChildAt(i).setVisibility(4);
                } else {
                    wasVisible[i] = false;
                }
            }
            // The capture runs while the previously visible children are INVISIBLE (4), so they
            // are left out of this bitmap.
            viewHierarchyCallback.bitmap = ReportViewCapture.captureViewBitmap(viewHierarchyCallback);
            ViewGroup viewGroup = (ViewGroup) viewHierarchyCallback.view;
            for (int i2 = 0; i2 < childCount; i2++) {
                if (wasVisible[i2]) {
                    viewGroup.getChildAt(i2).setVisibility(0);
                }
            }
        } else {
            viewHierarchyCallback.bitmap = ReportViewCapture.captureViewBitmap(viewHierarchyCallback);
        }
        StringBuilder doneMessage = BuilderHelpers.newBuilderWith("capture viewHierarchy done successfully: ");
        doneMessage.append(viewHierarchyCallback.id);
        Logger.d("IBG-BR", doneMessage.toString());
        // The save runs in a separate task. The continuation built here holds the same list, so
        // the next run can drop the element just handled.
        CaptureRemainingAction captureRemainingAction = new CaptureRemainingAction(viewHierarchyCaptor, activity, list, callback);
        BackgroundExecutor.submit(new SaveHierarchyImageRunnable(viewHierarchyCaptor, viewHierarchyCallback, captureRemainingAction));
    }

    public CaptureHierarchiesRunnable(ViewHierarchyCaptor viewHierarchyCaptor, Activity activity, List list, Function0 callback) {
        this.owner = viewHierarchyCaptor;
        this.viewHierarchies = list;
        this.activity = activity;
        this.callback = callback;
    }
}
