package app.diagnostics3;

/** The traces manager that app.registry2.ManagerRegistry creates and caches. */
public final class DiagnosticsController implements DiagnosticsApi {
    /** Held while the store is flushed (app.widget.OnboardingTask). */
    public final Object lock = new Object();
    /** The SDK's usage events, written to the diagnostics database on flush. */
    public final storage.EventStore store = recording.SdkEventRecorder.instance.getStore();
}
