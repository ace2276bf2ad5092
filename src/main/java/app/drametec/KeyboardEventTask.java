/*
 * Logs a keyboard visibility change, shown or hidden, against the reporter's current session.
 */
package app.drametec;

import app.surveys.db.AnnouncementDbHelper;

public final class KeyboardEventTask implements Runnable {
    public final EventReporter manager;
    public final boolean visible;

    public KeyboardEventTask(EventReporter manager, boolean visible) {
        this.manager = manager;
        this.visible = visible;
    }

    @Override
    public final void run() {
        EventReporter mgr = this.manager;
        boolean visible = this.visible;
        // Any exception from the session lookup or the logging call is caught and reported with
        // code 0, so the failure does not leave run.
        try {
            mgr.logKeyboardEvent(mgr.session.getCurrentSession(), visible);
        } catch (Exception ex) {
            String message = "couldn't log keyboard event";
            AnnouncementDbHelper.reportError(0, message, ex);
        }
    }
}
