package uitrace;

/**
 * Told of each dropped frame of a UI trace (see app.frames.FrameDropMonitor).
 */
public interface FrameListener {
    /** A frame that took longer than one display frame; its duration in µs. */
    void recordFrameDuration(long frameDurationMicros);
}
