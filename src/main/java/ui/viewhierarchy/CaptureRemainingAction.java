package ui.viewhierarchy;

import android.app.Activity;

import app.fenrotix.v_2;

import java.util.List;

import mp.a_2;
import np.n_2;
import app.threads.BackgroundExecutor;

/**
 * Continues the capture chain after one hierarchy has been captured and its image saved. It
 * schedules the same capture step again for the rest of the list.
 */
public final class CaptureRemainingAction extends n_2 implements a_2 {
    public final Activity activity;
    public final a_2 callback;
    public final ViewHierarchyCaptor owner;
    public final List hierarchies;

    @Override
    public final Object h0() {
        ViewHierarchyCaptor viewHierarchyCaptor = this.owner;
        Activity activity = this.activity;
        List list = this.hierarchies;
        // Drops the head, which is already done. The list is never empty here, because this action
        // is only created after get(0) succeeded; subList(1, 0) on an empty list would throw.
        List subList = list.subList(1, list.size());
        a_2 callback = this.callback;
        viewHierarchyCaptor.getClass();
        BackgroundExecutor.execute(new CaptureHierarchiesRunnable(viewHierarchyCaptor, activity, subList, callback));
        return v_2.a;
    }

    public CaptureRemainingAction(ViewHierarchyCaptor viewHierarchyCaptor, Activity activity, List list, a_2 callback) {
        super(0);
        this.owner = viewHierarchyCaptor;
        this.activity = activity;
        this.hierarchies = list;
        this.callback = callback;
    }
}
