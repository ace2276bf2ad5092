/*
 * Holds the traces manager from ManagerRegistry, fetched once when the class loads.
 */
package app.diagnostics2;

import app.diagnostics3.DiagnosticsApi;
import app.registry2.ManagerRegistry;

public final class ConfigHolder {
    public static final DiagnosticsApi defaultSettings = ManagerRegistry.getTracesManager();
}
