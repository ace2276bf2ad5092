package app.drametec;

/**
 * One user step of a session: its type (a tap, a screen or a keyboard change), the label of what
 * it touched, the value or class behind it, an extra detail and when it happened.
 */
public final class CursorWrapper {
    public final String eventType;
    public final String label;
    public final String value;
    public final String extra;
    public final long timestamp;

    public CursorWrapper(String eventType, String label, String value, String extra, long timestamp) {
        this.eventType = eventType;
        this.label = label;
        this.value = value;
        this.extra = extra;
        this.timestamp = timestamp;
    }
}
