package app.drametec;

import android.app.Activity;

import java.util.UUID;

import app.chat.ui.RunnableTask;
import app.startup.LifecycleMonitor;
import app.threads.BackgroundExecutor;
import pools.ThreadPoolProvider;

/**
 * Keeps the user's steps (repro steps) that a bug report carries, one per process: the steps of
 * the current session go into its UserStepsRecorder (session and steps name the same holder).
 * While repro steps are on, each app screen that resumes gets its screenshot, saved as
 * "step" + its number in the vusf folder, which a new report zips (ZipFilesCallable). Its
 * SessionStateListener hears the SDK's session events from its creation on.
 */
public final class EventReporter {
    private static EventReporter instance;

    public final Steps steps = new Steps();
    public final Steps session = steps;
    private int screenshots;
    /** True from the app's going to the background (a session finished) until its return. */
    public volatile boolean inBackground;
    /** The step of the app's return to the foreground, kept aside (SessionStateListener). */
    public volatile StepEvent cursor;

    public static synchronized EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter();
            ThreadPoolProvider.getInstance().submit(new SessionStateListener(instance));
        }
        return instance;
    }

    /** Drops every recorded step, as when bug reporting is turned off. */
    public synchronized void reset() {
        steps.current = null;
    }

    /** Records a step of the current session off the calling thread. */
    public void reportEvent(String eventType, String label, String value) {
        BackgroundExecutor.execute(new EventLogTask(this, eventType, label, value));
    }

    public void logEvent(String eventType, String label, String value) {
        reportEvent(eventType, label, value);
    }

    public void report(String eventType, String label, String value) {
        reportEvent(eventType, label, value);
    }

    public void reportEvent(UserStepsRecorder recorder, String eventType, String label, String value, String extra) {
        recorder.addEvent(new CursorWrapper(eventType, label, value, extra, System.currentTimeMillis()));
        if ("ACTIVITY_RESUMED".equals(eventType)) {
            captureScreen(label);
        }
    }

    /** Takes the screenshot of the app's screen in front as the step of [screenName] (ri.e_2, then g9.p0_2). */
    private void captureScreen(String screenName) {
        Activity activity = LifecycleMonitor.instance.getTargetActivity();
        if (activity == null || !LifecycleMonitor.isStepTrackingEnabled()) {
            return;
        }
        String id = UUID.randomUUID().toString();
        UserStepsRecorder step = new UserStepsRecorder(screenName, id, id);
        synchronized (this) {
            step.name = String.valueOf(++screenshots);
        }
        step.stopped = true;
        new RunnableTask(this, activity, step, 1).run();
    }

    public void recordStep(UserStepsRecorder recorder, String eventType, String label, String value, String extra) {
        reportEvent(recorder, eventType, label, value, extra);
    }

    public void logKeyboardEvent(UserStepsRecorder recorder, boolean visible) {
        reportEvent(recorder, visible ? "KEYBOARD_OPEN" : "KEYBOARD_CLOSE", null, null, null);
    }

    /** The steps of the current session. */
    public static final class Steps {
        volatile UserStepsRecorder current;

        public synchronized UserStepsRecorder getCurrentSession() {
            if (current == null) {
                String id = UUID.randomUUID().toString();
                current = new UserStepsRecorder("session", id, id);
            }
            return current;
        }

        public synchronized void removeLastStep() {
            UserStepsRecorder recorder = current;
            if (recorder != null) {
                recorder.events.pollLast();
            }
        }
    }
}
