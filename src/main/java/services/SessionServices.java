package services;

import com.instabug.apm.APMPlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import apmmodel.ApmSession;
import app.component.AppComponent;
import app.incident.IncidentDao;
import app.incident.SessionIncident;
import experiments.ExperimentsLoader;
import experiments.ExperimentsRepository;
import experiments.ExperimentsSource;
import locator.ServiceLocator;
import mapping.SessionMapper;
import plugins.PluginRegistry;
import session.SessionCache;
import sessionstore.SessionStore;
import tracking.SessionTracker;
import user.SessionIdProvider;

/**
 * Where the APM's session data loader (app.tasks2.SessionDataLoader) finds the APM's session
 * manager, its cache and the stores it reads each session's parts from, by the session's id.
 */
public final class SessionServices {
    /** One of the stores a session's parts are read from. */
    public interface Store<T> {
        T getBySessionId(String sessionId);
    }

    private static final SessionMapper mapper = new SessionMapper();

    private SessionServices() {
    }

    /** The APM plugin's session manager; null before the SDK is built or without the APM. */
    public static SessionTracker tracker() {
        APMPlugin plugin = PluginRegistry.getPlugin(APMPlugin.class);
        return plugin == null ? null : plugin.sessionManager;
    }

    public static SessionCache cache() {
        return ServiceLocator.getSessionCache();
    }

    /** The SDK's user (uuid, email and name): it keeps one user at a time, not one a session. */
    public static Store<Map<String, String>> userStore() {
        return sessionId -> {
            Map<String, String> user = new LinkedHashMap<>();
            user.put("uuid", SessionIdProvider.getUserUuid());
            user.put("email", SessionIdProvider.getUserEmail());
            user.put("name", SessionIdProvider.getUsername());
            return user;
        };
    }

    /** The ids of the session's incidents (crashes, ANRs, terminations …) that the SDK keeps. */
    public static Store<List> crashStore() {
        return sessionId -> {
            List<String> ids = new ArrayList<>();
            for (Object incident : ((IncidentDao) AppComponent.incidentDao.getValue()).fetch(Collections.singletonList(sessionId))) {
                ids.add(((SessionIncident) incident).incidentId);
            }
            return ids;
        };
    }

    /** The experiments stored (apm_experiment) with the session's APM sessions (experiments.ExperimentsLoader each). */
    public static Store<List> extraStore() {
        return sessionId -> {
            List experiments = new ArrayList();
            ExperimentsSource source = ServiceLocator.getExperiments();
            if (!(source instanceof ExperimentsRepository)) {
                return experiments;
            }
            for (ApmSession session : SessionStore.INSTANCE.getSessions(sessionId)) {
                List stored = (List) new ExperimentsLoader((ExperimentsRepository) source, session.id).run();
                if (stored != null) {
                    experiments.addAll(stored);
                }
            }
            return experiments;
        };
    }

    public static SessionMapper mapper() {
        return mapper;
    }
}
