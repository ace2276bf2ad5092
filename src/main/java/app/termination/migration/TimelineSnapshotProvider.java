/*
 * Produces the next foreground timeline snapshot. It appends whether the app is in the foreground
 * now to the previous snapshot's list and keeps at most the last ten flags. A previous snapshot of
 * any other type, or none, starts a fresh one-entry timeline.
 */
package app.termination.migration;

import android.content.Context;
import app.device.DeviceState;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineSnapshotProvider extends TerminationSnapshotter {
    @Override
    public final TerminationSnapshot createSnapshot(Context context, Object obj) {
        ForegroundTimelineSnapshot foregroundTimelineSnapshot;
        List copy = null;
        List list;
        Intrinsics.checkNotNullParameter(context, "ctx");
        // Only a ForegroundTimelineSnapshot carries a timeline forward, and any other object is
        // ignored.
        if (obj instanceof ForegroundTimelineSnapshot) {
            foregroundTimelineSnapshot = (ForegroundTimelineSnapshot) obj;
        } else {
            foregroundTimelineSnapshot = null;
        }
        boolean isEnabled = DeviceState.isAppInForeground(context);
        if (foregroundTimelineSnapshot != null) {
            List<Boolean> list2 = foregroundTimelineSnapshot.foregroundTimeline;
            if (list2 != null) {
                // Working on a copy leaves the previous snapshot's list unchanged.
                ArrayList list3 = new ArrayList(list2);
                List trimmed = list3;
                list3.add(Boolean.valueOf(isEnabled));
                // keep at most the last 10 entries
                if (list3.size() > 10) {
                    // For example, ten earlier flags plus the new one make eleven, so dropping
                    // index 0 leaves the latest ten.
                    trimmed = list3.subList(1, list3.size());
                }
                if (trimmed != null) {
                    // toList copies the subList view into a list that does not depend on list3.
                    copy = CollectionsKt.toList(trimmed);
                }
            }
        }
        list = copy;
        if (copy == null) {
            // Without usable history, the timeline restarts with just the current state.
            list = CollectionsKt.listOf(Boolean.valueOf(isEnabled));
        }
        return new ForegroundTimelineSnapshot(list);
    }

    public TimelineSnapshotProvider(TerminationService host) {
        super(host);
    }
}
