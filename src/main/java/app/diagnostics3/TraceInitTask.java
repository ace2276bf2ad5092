package app.diagnostics3;

import app.localization.ClipStrings;
import app.trace.TraceRepository;
import traces.TraceRecorder;

/**
 * Flushes the launch traces recorded while the SDK was built into the SDK's trace store
 * (app.trace.TraceRepository) and its log, and marks the launch traces as flushed.
 */
public final class TraceInitTask implements Runnable {
    public final ClipStrings tracker;

    public TraceInitTask(ClipStrings tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        synchronized (tracker) {
            ClipStrings.enabled = true;
        }
        TraceRepository store = new TraceRepository();
        for (TraceRecorder.Trace trace : TraceRecorder.flush()) {
            store.insertTrace(trace.name, trace.startMicros, trace.endMicros - trace.startMicros, false);
            logging.InstabugLog.v("IBG-Core", "launch trace " + trace.name + ": " + (trace.endMicros - trace.startMicros) + " us");
        }
    }
}
