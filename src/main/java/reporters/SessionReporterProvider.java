package reporters;

import android.content.Context;

import app.api.AppContext;
import diagnostics.db.DiagnosticsDatabaseManager;
import reporting.SessionReporter;

/** Hands out the non-fatals' reporter once the SDK has a context, else null. */
public final class SessionReporterProvider {
    private SessionReporterProvider() {
    }

    public static SessionReporter getReporter() {
        Context context = AppContext.getContext();
        return context == null ? null : new SessionReporter(DiagnosticsDatabaseManager.getInstance(context));
    }
}
