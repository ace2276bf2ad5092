package app.startup;

/**
 * What the resume step (PostLifecycleTask, mode 0) keeps between resumes: when the last counted
 * resume was, and whether the first activity has resumed yet.
 */
public final class ActivityLifecycleHandler {
    public long lastResumeTime;
    public boolean isFirstActivity = true;
}
