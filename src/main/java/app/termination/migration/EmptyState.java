package app.termination.migration;

import ui.capture.DiagnosticsHelper;

/**
 * Single shared instance; this result from migrateAndSync triggers the lifecycle retry.
 */
public final class EmptyState extends DiagnosticsHelper {
    public static final EmptyState INSTANCE = new EmptyState();
}
