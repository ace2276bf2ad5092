/*
 * A continuation that runs after one hierarchy image is saved. It restarts
 * CaptureHierarchiesRunnable on the list without its first element, and carries the same owner,
 * activity and final callback forward.
 */
package ui.viewhierarchy;

import android.app.Activity;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.threads.BackgroundExecutor;

public final class CaptureRemainingAction extends Lambda implements Function0 {
    public final Activity activity;
    public final Function0 callback;
    public final ViewHierarchyCaptor owner;
    public final List hierarchies;

    @Override
    public final Object invoke() {
        ViewHierarchyCaptor viewHierarchyCaptor = this.owner;
        Activity activity = this.activity;
        List list = this.hierarchies;
        // subList(1, size) is a view over the stored list, not a copy. On a one-element list it is
        // empty, which makes the next run invoke the callback. CaptureHierarchiesRunnable only
        // builds this action after reading element 0, so the list is never empty here.
        List subList = list.subList(1, list.size());
        Function0 callback = this.callback;
        viewHierarchyCaptor.getClass();
        BackgroundExecutor.execute(new CaptureHierarchiesRunnable(viewHierarchyCaptor, activity, subList, callback));
        return Unit.INSTANCE;
    }

    public CaptureRemainingAction(ViewHierarchyCaptor viewHierarchyCaptor, Activity activity, List list, Function0 callback) {
        super(0);
        this.owner = viewHierarchyCaptor;
        this.activity = activity;
        this.hierarchies = list;
        this.callback = callback;
    }
}
