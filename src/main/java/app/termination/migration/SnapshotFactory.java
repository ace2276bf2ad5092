package app.termination.migration;

import android.content.Context;

import bugs.BugRepository;

/**
 * Makes the snapshot a detection leaves before Android R: the time it was taken.
 */
public final class SnapshotFactory {
    private SnapshotFactory() {
    }

    public static AnalyticsControllerImpl create(Context ctx, AnalyticsControllerImpl previous, String tag) {
        BugRepository.log(tag == null ? "Trm snapshot taken" : "Trm snapshot taken on detection: " + tag);
        return new AnalyticsControllerImpl(System.currentTimeMillis());
    }
}
