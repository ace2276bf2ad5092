/*
 * Packages one database operation as a Job for the manager's executor. When run, it makes sure the
 * manager's database is open, then runs the operation through executeOperation and returns that
 * result or null.
 */
package diagnostics.db;

import java.io.Serializable;

import kotlin.jvm.internal.Lambda;
import tasks.Job;

/**
 * Fields are stored as Object and cast back in run, so owner must be a DiagnosticsDatabaseManager,
 * errorMessage a String and operation an kotlin.jvm.functions.Function1.
 */
public final class ExecuteOperationTask implements Job {
    public final Object owner;
    public final Serializable errorMessage;
    public final Object operation;

    public ExecuteOperationTask(Object owner, Serializable errorMessage, Lambda operation) {
        this.owner = owner;
        this.errorMessage = errorMessage;
        this.operation = operation;
    }

    @Override
    public final Object run() {
        DiagnosticsDatabaseManager manager = (DiagnosticsDatabaseManager) this.owner;
        String message = (String) this.errorMessage;
        kotlin.jvm.functions.Function1 dbOperation = (kotlin.jvm.functions.Function1) this.operation;
        // Each field is checked for null before use, so a null throws here rather than inside the
        // operation.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "$errorMessage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dbOperation, "$operation");
        // Opening first matters: executeOperation only checks whether the database is open and
        // never opens it.
        manager.ensureOpen();
        return manager.executeOperation(message, dbOperation);
    }
}
