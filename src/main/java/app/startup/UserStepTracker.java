package app.startup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.threads.BackgroundExecutor;
import core.model.TrackingRecord;

/**
 * The user's steps for the repro steps of a report: ActivityStepRunnable and FragmentStepRunnable
 * turn each lifecycle event into a TrackingRecord and add it here, off the main thread, in the
 * order the events came. Beyond MAX_STEPS the oldest steps are dropped.
 */
public final class UserStepTracker {
    public static final int MAX_STEPS = 100;
    private static UserStepTracker instance;
    public final List<TrackingRecord> steps = new CopyOnWriteArrayList<>();

    public static synchronized UserStepTracker getInstance() {
        if (instance == null) {
            instance = new UserStepTracker();
        }
        return instance;
    }

    /** Records a fragment's lifecycle event in the hosting activity. */
    public void recordStep(String fragmentName, String activityName, String event) {
        BackgroundExecutor.getSingleThreadExecutor("user-steps")
                .execute(new FragmentStepRunnable(this, event, fragmentName, activityName));
    }

    /** Makes room for one more step. */
    public void refresh() {
        while (steps.size() >= MAX_STEPS) {
            steps.remove(0);
        }
    }
}
