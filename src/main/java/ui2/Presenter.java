package ui2;

/**
 * The presenter side of a screen: each screen's presenter interface extends it with its own calls.
 */
public interface Presenter {
}
