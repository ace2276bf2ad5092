package anr.report;

// Listener interface for keyboard state changes.
public interface KeyboardStateListener {
    /**
     * Called only when visibility flips; true means the keyboard is now shown.
     */
    void onKeyboardStateChanged(boolean isVisible);
}
