package app.termination.migration;

import java.util.ArrayList;
import java.util.List;
import ui.capture.DiagnosticsHelper;

/**
 * Keeps the given key and value lists as passed, without copying.
 */
public final class KeyValueState extends DiagnosticsHelper {
    public final List keys;
    public final List values;
    public KeyValueState(List keys, ArrayList values) {
        this.keys = keys;
        this.values = values;
    }
}
