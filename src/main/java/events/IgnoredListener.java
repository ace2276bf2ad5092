package events;

/**
 * Hears of the events and status changes that are not recorded (SpanishStrings2 takes them and
 * drops them).
 */
public interface IgnoredListener {
    void onIgnoredEvent(IgnoredEvent event);

    void onIgnoredStatus(IgnoredStatus status);
}
