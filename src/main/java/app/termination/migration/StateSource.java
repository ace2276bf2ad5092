package app.termination.migration;

import ui.capture.DiagnosticsHelper;

/**
 * Exposes the current state as a DiagnosticsHelper subtype.
 */
public interface StateSource {
    DiagnosticsHelper getState();
}
