package app.diagnostics3;

/** The SDK's traces manager, as app.registry2.ManagerRegistry hands it out. */
public interface DiagnosticsApi {
}
