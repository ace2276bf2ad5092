/*
 * Singleton migration result with no data; the wake action treats it as a failed migration.
 */
package app.termination.migration;


public final class EmptyState extends MigrationResult {
    public static final EmptyState INSTANCE = new EmptyState();
}
