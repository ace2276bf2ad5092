package app.termination.migration;

/**
 * What TerminationService.migrateAndSync gives: EmptyState when it could not run yet (no app
 * context), or KeyValueState with the sessions migrated and their terminations.
 */
public abstract class MigrationResult {
}
