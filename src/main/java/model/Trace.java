package model;

import java.util.HashMap;

/**
 * A stored trace. The constructor's last argument marks the fields left at their defaults
 * (attributes start empty).
 */
public final class Trace {
    public final long id;
    public final String name;
    public final long duration;
    public final boolean startedInBackground;
    public final boolean endedInBackground;
    public final long startTime;
    public HashMap attributes = new HashMap();

    public Trace(long id, String name, long duration, boolean startedInBackground, boolean endedInBackground, long startTime, int defaults) {
        this.id = id;
        this.name = name;
        this.duration = duration;
        this.startedInBackground = startedInBackground;
        this.endedInBackground = endedInBackground;
        this.startTime = startTime;
    }
}
