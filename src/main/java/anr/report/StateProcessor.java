package anr.report;

import com.instabug.library.model.State;

import model.StateOptions;

/** Drops from a state what the options leave out. */
public final class StateProcessor {
    private StateProcessor() {
    }

    public static void process(State state, StateOptions options) {
        if (!options.keepLogs) {
            state.logs = null;
        }
        if (!options.keepUserEvents) {
            state.userEvents = null;
        }
    }
}
