package events;

/** An event that is not recorded, as IgnoredListener hears of it. */
public final class IgnoredEvent {
}
