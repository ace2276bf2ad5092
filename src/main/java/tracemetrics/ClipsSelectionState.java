package tracemetrics;

/**
 * A UI trace's frame metrics, in µs: the time in dropped frames, and the part of it in frames past
 * the large-drop threshold (see app.trace2.FrameTracker).
 */
public final class ClipsSelectionState {
    public long totalDuration;
    public long slowFrameTime;
}
