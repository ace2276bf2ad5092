/*
 * Holds one session's recorded steps in a thread-safe deque, in the order they were added, and
 * tracks whether a resume event has been seen.
 */
package app.drametec;

import app.steps.RecorderConfig;

import java.util.concurrent.LinkedBlockingDeque;

public final class UserStepsRecorder {
    public RecorderConfig config;
    public LinkedBlockingDeque events;
    public boolean firstResumeEvent;
    public volatile boolean isTrackerEnabled = false;
    public String sessionIdentifier;
    public String sessionName;
    public final String sessionUniqueId;
    /** The name of the step's screenshot (file "step" + name in the vusf folder). */
    public String name;
    /** True while the step's screenshot is being taken. */
    public volatile boolean stopped;

    public UserStepsRecorder(String sessionName, String sessionIdentifier, String sessionUniqueId) {
        this.sessionName = sessionName;
        this.sessionIdentifier = sessionIdentifier;
        this.events = new LinkedBlockingDeque();
        this.sessionUniqueId = sessionUniqueId;
    }

    /**
     * An activity or fragment resume sets firstResumeEvent; nothing here clears it, and an event
     * with a null type is queued without changing the flag.
     */
    public final void addEvent(CursorWrapper event) {
        this.events.add(event);
        String str = event.eventType;
        if (str != null && (str.equals("ACTIVITY_RESUMED") || event.eventType.equals("FRAGMENT_RESUMED"))) {
            this.firstResumeEvent = true;
        }
    }

    /**
     * Returns the newest event without removing it, or null when the deque is empty or unset.
     */
    public final CursorWrapper getLastEvent() {
        LinkedBlockingDeque linkedBlockingDeque = this.events;
        if (linkedBlockingDeque == null || linkedBlockingDeque.size() <= 0) {
            return null;
        }
        return (CursorWrapper) this.events.peekLast();
    }
}
