/*
 * Runnable that, unless ResponseHandler is disabled, sanitizes the event name and records it as a
 * type 3 entry.
 */
package events2;

import sanitizing.AttributeSanitizer;

public final class EventTypeThreeTask implements Runnable {
    public final String eventName;

    public EventTypeThreeTask(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        if (ResponseHandler.isDisabled()) {
            return;
        }
        String sanitized = AttributeSanitizer.sanitize(this.eventName);
        ResponseHandler.Entry entry = new ResponseHandler.Entry();
        entry.text = sanitized;
        entry.type = 3;
        // Stamped when the task runs, not when it is created.
        entry.time = System.currentTimeMillis();
        ResponseHandler.record(entry);
    }
}
