package steps;

import app.startup.ActivityStepRunnable;
import app.startup.UserStepTracker;
import app.threads.BackgroundExecutor;

/**
 * Adds an activity's lifecycle event to the user's steps (app.startup.UserStepTracker), in order,
 * off the main thread, and to the visual user steps (app.drametec.EventReporter).
 */
public final class UserStepsTracker {
    private static UserStepsTracker instance;

    public static synchronized UserStepsTracker getInstance() {
        if (instance == null) instance = new UserStepsTracker();
        return instance;
    }

    public void addStep(String event, String screenName, String className) {
        BackgroundExecutor.getSingleThreadExecutor("user-steps")
                .execute(new ActivityStepRunnable(UserStepTracker.getInstance(), event, screenName));
        app.drametec.EventReporter.getInstance().report(event, screenName, className);
    }
}
