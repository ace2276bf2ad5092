package app.drametec;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the user's steps (repro steps) that a bug report carries, one per process.
 */
public final class EventReporter {
    private static EventReporter instance;

    private final List<Object> steps = new ArrayList<>();

    public static synchronized EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter();
        }
        return instance;
    }

    /** Drops every recorded step, as when bug reporting is turned off. */
    public synchronized void reset() {
        steps.clear();
    }
}
