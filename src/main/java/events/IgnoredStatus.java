package events;

/** A status change that is not recorded, as IgnoredListener hears of it. */
public final class IgnoredStatus {
}
