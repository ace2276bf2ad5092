package diagnostics.db;

import java.io.Serializable;

import np.n_2;
import tasks.Job;

/**
 * Fields are stored as Object and cast back in run, so owner must be a DiagnosticsDatabaseManager,
 * errorMessage a String and operation an mp.l_2.
 */
public final class ExecuteOperationTask implements Job {
    public final Object owner;
    public final Serializable errorMessage;
    public final Object operation;

    public ExecuteOperationTask(Object owner, Serializable errorMessage, n_2 operation) {
        this.owner = owner;
        this.errorMessage = errorMessage;
        this.operation = operation;
    }

    @Override
    public final Object run() {
        DiagnosticsDatabaseManager manager = (DiagnosticsDatabaseManager) this.owner;
        String message = (String) this.errorMessage;
        mp.l_2 dbOperation = (mp.l_2) this.operation;
        np.l_2.f(manager, "this$0");
        np.l_2.f(message, "$errorMessage");
        np.l_2.f(dbOperation, "$operation");
        // Reopening before every operation means a database closed between jobs is reopened
        // instead of failing.
        manager.ensureOpen();
        return manager.executeOperation(message, dbOperation);
    }
}
