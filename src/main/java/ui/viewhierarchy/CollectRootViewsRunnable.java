/*
 * Resolves each supplier of a root view hierarchy and attaches the results as children of one root
 * hierarchy. It also builds a flat list of all of them for the capture chain. The flat list goes
 * to the callback, which the constructor types as a HierarchyListCallback that starts capturing
 * the list. Nothing happens if the owner is already cancelled.
 */
package ui.viewhierarchy;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;

import app.supplier.ValueSupplier;
import hierarchy.ViewHierarchyCallback;
import activities.ActivityUtils;
import survey.tasks.SurveyStore;

public final class CollectRootViewsRunnable implements Runnable {
    public final Activity activity;
    public final kotlin.jvm.functions.Function1 callback;
    public final ViewHierarchyCaptor owner;
    public final ArrayList rootViewProviders;
    public final ViewHierarchyCallback rootHierarchy;

    @Override
    public final void run() {
        ViewHierarchyCaptor viewHierarchyCaptor = this.owner;
        ArrayList arrayList = this.rootViewProviders;
        ViewHierarchyCallback viewHierarchyCallback = this.rootHierarchy;
        Activity activity = this.activity;
        kotlin.jvm.functions.Function1 function1 = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHierarchyCaptor, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "$rootViewsReturnableExecutables");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHierarchyCallback, "$rootViewHierarchy");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$callback");
        if (viewHierarchyCaptor.cancelled) {
            return;
        }
        ArrayList flatHierarchies = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // A supplier that throws leaves this null. The null is still appended to the root's
            // children and passed to flattenHierarchy.
            ViewHierarchyCallback childHierarchy = null;
            try {
                childHierarchy = (ViewHierarchyCallback) ((ValueSupplier) it.next()).get();
            } catch (Exception unused) {
            }
            viewHierarchyCallback.children.add(childHierarchy);
            // This is checked once per supplier. If the activity starts finishing partway through,
            // the root still keeps every child, but the flat list holds only what was flattened
            // before that point. The callback still runs, possibly with an empty list.
            if (!ActivityUtils.isFinishing(activity)) {
                flatHierarchies.addAll(SurveyStore.flattenHierarchy(childHierarchy));
            }
        }
        // This is called even when the list is empty, and the capture chain then goes straight to
        // its completion callback.
        function1.invoke(flatHierarchies);
    }

    public CollectRootViewsRunnable(ViewHierarchyCaptor viewHierarchyCaptor, ArrayList arrayList, ViewHierarchyCallback viewHierarchyCallback, Activity activity, HierarchyListCallback hierarchyListCallback) {
        this.owner = viewHierarchyCaptor;
        this.rootViewProviders = arrayList;
        this.rootHierarchy = viewHierarchyCallback;
        this.activity = activity;
        this.callback = hierarchyListCallback;
    }
}
