package app.component;

import app.incident.IncidentRepository;
import app.incident.SessionIncidentRepository;

/** The SDK's crash-side components that the app-termination module reaches. */
public final class AppComponent {
    public static final AppComponent instance = new AppComponent();
    static final IncidentRepository incidentRepository = new SessionIncidentRepository();

    public static IncidentRepository getIncidentRepository() {
        return incidentRepository;
    }
}
