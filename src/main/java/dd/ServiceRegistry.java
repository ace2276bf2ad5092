package dd;

import app.api.AppContext;
import diagnostics.SdkEventListener;
import diagnostics.SdkEventsRecorder;
import diagnostics.db.DiagnosticsDatabaseManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import zc.ConfigHandler;

/** The crash diagnostics' parts: the config handler, the diagnostics database, the event listener. */
public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public static final Lazy configHandler = LazyKt.lazy(ConfigHandler::new);
    /** The diagnostics database's manager, made once the SDK has a context. */
    public static final Lazy lazyDependencies = LazyKt.lazy(() -> DiagnosticsDatabaseManager.getInstance(AppContext.getContext()));

    public static SdkEventListener getEventListener() {
        return new SdkEventsRecorder(DiagnosticsDatabaseManager.getInstance(AppContext.getContext()));
    }
}
