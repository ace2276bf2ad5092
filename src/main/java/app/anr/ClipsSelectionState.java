package app.anr;

/**
 * The detector's probe, posted to the main thread: it notes when the main thread ran it.
 */
public final class ClipsSelectionState implements Runnable {
    public volatile boolean answered = true;

    /** Marks the probe as waiting for the main thread. */
    public void arm() {
        answered = false;
    }

    @Override
    public void run() {
        answered = true;
    }
}
