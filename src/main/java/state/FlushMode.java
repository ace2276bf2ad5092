package state;

/**
 * Whether the SDK's flush (app.api.DeferredFlushTask) also flushed its recorded events: the mode
 * the legacy migration (migration.LegacyMigrator) then runs in.
 */
public enum FlushMode {
    ENABLED,
    DISABLED
}
