package app.session4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.logging.CoreLog;
import kotlin.Result;
import kotlin.Unit;
import kotlin.ResultKt;
import app.session.events.SessionEvent;
import app.surveys.db.AnnouncementDbHelper;

/**
 * Runs one of two jobs chosen by kind; the payload must match that kind, or the cast throws
 * ClassCastException.
 */
public final class SessionEventRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public SessionEventRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kind 0 handles a session event; any other kind runs the payload callback.
        switch (this.kind) {
            case 0:
                SessionEvent sessionEvent = (SessionEvent) this.payload;

                StartupManager manager = StartupManager.INSTANCE;
                String errorMessage = Intrinsics.stringPlus("Something went wrong while handling ", sessionEvent);

                Object result;
                // Any Throwable from handling the event becomes a failure result, so run() never
                // throws for kind 0.
                try {
                    CoreLog.verbose("ACME-Core", "session " + sessionEvent + " event happen at " + sessionEvent.timestamp);
                    manager.handleEvent(sessionEvent);
                    result = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    result = ResultKt.createFailure(throwable);
                }

                // A failure goes to two places, the error reporter here and the core log below,
                // with the same message.
                Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (exception != null) {
                    String message = exception.getMessage();
                    AnnouncementDbHelper.reportError(0, Intrinsics.stringPlus(errorMessage, message == null ? "" : message), exception);
                }

                Throwable throwable = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (throwable != null) {
                    String message = throwable.getMessage();
                    CoreLog.error("ACME-Core", Intrinsics.stringPlus(errorMessage, message != null ? message : ""), throwable);
                }
                break;
            default:
                // The payload must be a Callback; its return value is discarded and its exceptions
                // propagate out of run().
                Function0 callback = (Function0) this.payload;
                callback.invoke();
                break;
        }
    }
}
