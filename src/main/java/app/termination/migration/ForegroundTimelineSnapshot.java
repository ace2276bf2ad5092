/*
 * Immutable value holding a list of foreground flags, one per snapshot taken, with equality,
 * hashing and text based on that list alone.
 */
package app.termination.migration;

import unnamed.BuilderHelpers;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ForegroundTimelineSnapshot implements TerminationSnapshot {
    /**
     * Entries are ordered oldest first, and TimelineSnapshotProvider keeps the list at ten entries
     * or fewer.
     */
    public final List foregroundTimeline;

    public ForegroundTimelineSnapshot(List<Boolean> list) {
        this.foregroundTimeline = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ForegroundTimelineSnapshot)) {
            return false;
        }
        ForegroundTimelineSnapshot foregroundTimelineSnapshot = (ForegroundTimelineSnapshot) other;
        // Intrinsics.areEqual is null-safe, and for lists it compares elements in order.
        if (!Intrinsics.areEqual(this.foregroundTimeline, foregroundTimelineSnapshot.foregroundTimeline)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.foregroundTimeline.hashCode();
    }

    @Override
    public final String toString() {
        return BuilderHelpers.newBuilderWith("PostAndroidRTerminationSnapshot(foregroundTimeline=").append(this.foregroundTimeline).append(')').toString();
    }
}
