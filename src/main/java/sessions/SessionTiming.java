package sessions;

/**
 * When a v3 session started and when it last resumed (microseconds; -1 when it has not resumed).
 */
public final class SessionTiming {
    public final long startTimeMicros;
    public final long resumeTimeMicros;

    public SessionTiming(long startTimeMicros, long resumeTimeMicros) {
        this.startTimeMicros = startTimeMicros;
        this.resumeTimeMicros = resumeTimeMicros;
    }
}
