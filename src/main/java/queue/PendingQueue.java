package queue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The entries that wait while the SDK's notification shows, one list per process: while it holds
 * any, app.recording.DefaultRecordingController hides the notification before it hands text on.
 */
public final class PendingQueue {
    private static final List<Object> entries = Collections.synchronizedList(new ArrayList<>());

    private PendingQueue() {
    }

    public static List<Object> pending() {
        return entries;
    }
}
