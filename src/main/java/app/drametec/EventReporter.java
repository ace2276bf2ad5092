package app.drametec;

import java.util.UUID;

import app.threads.BackgroundExecutor;

/**
 * Keeps the user's steps (repro steps) that a bug report carries, one per process: the steps of
 * the current session go into its UserStepsRecorder (session and steps name the same holder).
 */
public final class EventReporter {
    private static EventReporter instance;

    public final Steps steps = new Steps();
    public final Steps session = steps;

    public static synchronized EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter();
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

    public void report(String eventType, String label, String value) {
        reportEvent(eventType, label, value);
    }

    public void reportEvent(UserStepsRecorder recorder, String eventType, String label, String value, String extra) {
        recorder.addEvent(new CursorWrapper(eventType, label, value, extra, System.currentTimeMillis()));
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
