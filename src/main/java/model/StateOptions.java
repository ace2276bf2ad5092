package model;

/** Which parts of a state a report keeps once it is saved; all by default. */
public final class StateOptions {
    public boolean keepLogs = true;
    public boolean keepUserEvents = true;
}
