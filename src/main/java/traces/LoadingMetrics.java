package traces;

import java.util.Map;

/** A screen's loading metrics in a UI trace: its type, duration, start and time per stage. */
public final class LoadingMetrics {
    public String type;
    public Map<String, Long> stages;
    public long durationMicros;
    public long startTime;
}
