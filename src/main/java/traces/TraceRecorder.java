package traces;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's launch traces (name, start and end in microseconds), kept until they are flushed.
 */
public final class TraceRecorder {
    /** One recorded trace. */
    public static final class Trace {
        public final String name;
        public final long startMicros;
        public final long endMicros;

        Trace(String name, long startMicros, long endMicros) {
            this.name = name;
            this.startMicros = startMicros;
            this.endMicros = endMicros;
        }
    }

    private static final List<Trace> traces = new ArrayList<>();

    private TraceRecorder() {
    }

    public static synchronized void record(long startMicros, long endMicros, String name) {
        traces.add(new Trace(name, startMicros, endMicros));
    }

    /** The recorded traces, handed over once. */
    public static synchronized List<Trace> flush() {
        List<Trace> flushed = new ArrayList<>(traces);
        traces.clear();
        return flushed;
    }
}
