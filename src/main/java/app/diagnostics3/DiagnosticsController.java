package app.diagnostics3;

/** The traces manager that app.registry2.ManagerRegistry creates and caches. */
public final class DiagnosticsController implements DiagnosticsApi {
}
