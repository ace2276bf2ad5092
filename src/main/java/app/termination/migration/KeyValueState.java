/*
 * Migration result holding a list of keys and a list of values, kept by reference as passed.
 */
package app.termination.migration;

import java.util.ArrayList;
import java.util.List;

public final class KeyValueState extends MigrationResult {
    public final List keys;
    public final List values;
    public KeyValueState(List keys, ArrayList values) {
        this.keys = keys;
        this.values = values;
    }
}
