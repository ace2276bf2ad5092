/*
 * Two-argument snapshot builder that carries a detection tag; given a non-null context, it creates
 * a snapshot stamped with the tag, passing the argument as an analytics controller when it is one
 * and null otherwise.
 */
package app.termination.migration;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TriggerSnapshotFunction extends Lambda<TerminationSnapshot> implements Function2<Context, Object, TerminationSnapshot> {
    public final String tag;
    public TriggerSnapshotFunction(String tag) {
        super(2);
        this.tag = tag;
    }

    @Override
    public final TerminationSnapshot invoke(Context ctx, Object arg) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        return SnapshotFactory.create(ctx, arg instanceof AnalyticsControllerImpl ? (AnalyticsControllerImpl) arg : null, this.tag);
    }
}
