/*
 * Holds shared session services as static fields and loads the stored sessions for a session id,
 * adding each session's stored details to it. Loading happens under the instance lock, so
 * concurrent calls do not interleave the detail additions.
 */
package app.session2;

import apmmodel.ApmSession;

import app.form.ProgressConfig;

import session.SessionCache;

import java.util.List;

import kotlin.collections.CollectionsKt;

import locator.ServiceLocator;

import performance.PerformanceProvider;

import kotlin.jvm.internal.Intrinsics;

import sessionstore.SessionDetailsStore;
import sessionstore.SessionStore;

public final class SessionDataProvider {
    public static final ProgressConfig configurationProvider;
    public static final SessionDetailsStore sessionFilter = SessionDetailsStore.INSTANCE;
    public static final SessionCache apmFeatures = ServiceLocator.getSessionCache();
    public static final PerformanceProvider appPerformanceProvider;
    public static final SessionStore sessionStore = SessionStore.INSTANCE;
    /**
     * Static initialisers run in textual order, so INSTANCE is created before the static block
     * sets configurationProvider and appPerformanceProvider.
     */
    public static final SessionDataProvider INSTANCE = new SessionDataProvider();

    static {
        ProgressConfig config = ServiceLocator.getApmConfigurationProvider();
        // A null configuration provider throws here and fails class initialisation.
        Intrinsics.checkNotNullExpressionValue(config, "getApmConfigurationProvider()");
        configurationProvider = config;
        appPerformanceProvider = ServiceLocator.getPerformanceProvider();
    }

    /**
     * Returns the stored sessions for the id, with their details appended to each session in
     * place. When there are none, the shared empty list (CollectionsKt.emptyList()) is returned.
     */
    public final List<ApmSession> loadSessions(String str) {
        List<ApmSession> list;
        Intrinsics.checkNotNullParameter(str, "sessionId");
        synchronized (this) {
            List<ApmSession> sessions = sessionStore.getSessions(str);
            // Equivalent to !sessions.isEmpty(). Non-empty lists have their details added and are
            // returned; empty ones fall through to the shared empty list.
            List<ApmSession> nonEmpty = sessions.isEmpty() ^ true ? sessions : null;
            if (nonEmpty != null) {
                for (ApmSession session : nonEmpty) {
                    // Each session's own details list is extended with what the details store
                    // holds for its id.
                    session.details.addAll(sessionFilter.getDetails(session.id));
                }
                list = sessions;
            } else {
                list = null;
            }
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
        }
        return list;
    }
}
