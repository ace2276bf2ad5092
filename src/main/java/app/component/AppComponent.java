package app.component;

import app.incident.IncidentRepository;
import app.incident.SessionIncidentRepository;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The SDK's crash-side components that the app-termination module reaches. */
public final class AppComponent {
    public static final AppComponent instance = new AppComponent();
    public static final AppComponent Companion = instance;
    static final SessionIncidentRepository incidentRepository = new SessionIncidentRepository();
    /** Where the incidents are kept (the incident repository's store). */
    public static final Lazy incidentDao = LazyKt.lazy(() -> incidentRepository);

    public static IncidentRepository getIncidentRepository() {
        return incidentRepository;
    }
}
