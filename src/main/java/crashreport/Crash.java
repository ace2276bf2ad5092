package crashreport;

import com.instabug.library.model.State;

/**
 * A crash report: its id (the key of its attachments) and the device state written with it.
 */
public final class Crash {
    public String id;
    public State state;
}
