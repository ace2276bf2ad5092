package app.termination.migration;


/**
 * Exposes the current state as a MigrationResult subtype.
 */
public interface StateSource {
    MigrationResult getState();
}
