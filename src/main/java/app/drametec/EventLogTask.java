/*
 * Reports a single event on the reporter's current session, passing on the name, value and type as
 * given at construction.
 */
package app.drametec;

public final class EventLogTask implements Runnable {
    public final EventReporter manager;
    public final String name;
    public final String value;
    public final String type;
    public final String extra;

    public EventLogTask(EventReporter manager, String name, String value, String type) {
        this.manager = manager;
        this.name = name;
        this.value = value;
        this.type = type;
        // The only constructor sets extra to null, so reportEvent always receives null for it.
        this.extra = null;
    }

    @Override
    public final void run() {
        EventReporter mgr = this.manager;

        mgr.reportEvent(mgr.session.getCurrentSession(), this.name, this.value, this.type, this.extra);

    }
}
