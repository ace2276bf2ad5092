package app.diagnostics3;

import app.localization.ClipStrings;
import traces.TraceRecorder;

/**
 * Flushes the launch traces recorded while the SDK was built to the SDK's log, and marks the
 * launch traces as flushed.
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
        for (TraceRecorder.Trace trace : TraceRecorder.flush()) {
            logging.InstabugLog.v("IBG-Core", "launch trace " + trace.name + ": " + (trace.endMicros - trace.startMicros) + " us");
        }
    }
}
