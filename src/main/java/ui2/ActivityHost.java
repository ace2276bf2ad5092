package ui2;

/**
 * The view side of a screen's presenter: each screen's view interface extends it with its own
 * calls.
 */
public interface ActivityHost {
}
