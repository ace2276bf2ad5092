/*
 * Kotlin two-argument function reference to a snapshotter's getSnapshot, bound to a periodic task;
 * invoking it requires a non-null context first and forwards both arguments to the receiver, which
 * must be a TerminationSnapshotter or the cast fails.
 */
package app.termination.migration;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import tasks.PeriodicTask;

public final class SnapshotReference extends FunctionReferenceImpl implements Function2 {
    public SnapshotReference(PeriodicTask task) {
        super(2, task, TerminationSnapshotter.class, "getSnapshot", "getSnapshot(Landroid/content/Context;Ljava/lang/Object;)Lcom/instabug/terminations/TerminationSnapshot;", 0);
    }

    @Override
    public final Object invoke(Object first, Object arg) {
        Context context = (Context) first;
        Intrinsics.checkNotNullParameter(context, "p0");
        return ((TerminationSnapshotter) this.receiver).getSnapshot(context, arg);
    }
}
