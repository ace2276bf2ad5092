/*
 * Runs diagnostics database operations on one named background executor against a single shared
 * SQLiteDatabase. A caller builds an operation object and runOnDbExecutor wraps it in an
 * ExecuteOperationTask. That task reopens the database if needed, then runs the operation through
 * executeOperation. Failures and a closed or missing database are logged and become a null result,
 * which the query methods return as is and delete turns into 0. getInstance creates the static
 * helper that ensureOpen relies on; without that helper the database stays null and every
 * operation yields null.
 */
package diagnostics.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import logging.SdkLog;
import kotlin.jvm.internal.Lambda;
import app.database.CursorWrapper;
import app.surveys.db.AnnouncementDbHelper;
import sync.Lock;

import app.threads.BackgroundExecutor;

public final class DiagnosticsDatabaseManager {
    /**
     * Shared singleton and helper, both created lazily by getInstance.
     */
    public static DiagnosticsDatabaseManager instance;
    public static DiagnosticsDatabaseHelper helper;
    public static final Lock lock = new Lock();
    public SQLiteDatabase database;

    /** The manager of the app's diagnostics database; its helper is made on first use. */
    public static synchronized DiagnosticsDatabaseManager getInstance(Context context) {
        // The helper keeps the application context from the first call; contexts passed later are
        // ignored.
        if (helper == null) {
            helper = new DiagnosticsDatabaseHelper(context.getApplicationContext());
        }
        if (instance == null) {
            instance = new DiagnosticsDatabaseManager();
        }
        return instance;
    }

    // Each set bit of mask leaves the matching argument at its default (null).
    public static CursorWrapper query$default(DiagnosticsDatabaseManager manager, String table, String[] columns, String selection, List selectionArgs, int mask) {
        String[] queryColumns;
        String querySelection;
        List queryArgs;
        if ((mask & 2) != 0) {
            queryColumns = null;
        } else {
            queryColumns = columns;
        }
        if ((mask & 4) != 0) {
            querySelection = null;
        } else {
            querySelection = selection;
        }
        if ((mask & 8) != 0) {
            queryArgs = null;
        } else {
            queryArgs = selectionArgs;
        }
        // groupBy, having, orderBy and limit are always passed as null here, whatever the mask.
        return (CursorWrapper) manager.runOnDbExecutor("DB query failed", new QueryOperation(table, queryColumns, querySelection, queryArgs, null, null, null, null));
    }

    public static void deleteDefault$default(DiagnosticsDatabaseManager manager, String table, String whereClause, int mask) {
        String clause;
        if ((mask & 2) != 0) {
            clause = null;
        } else {
            clause = whereClause;
        }
        // Bit 2 clears the where clause, and the where arguments are always null.
        manager.delete(table, clause, null);
    }

    public final CursorWrapper queryWithDefaults(String table, String[] columns, String selection, ArrayList selectionArgs) {
        // Mask 128 sets none of bits 2, 4 or 8 (for example 128 & 2 is 0), so columns, selection
        // and arguments all pass through unchanged.
        return query$default(this, table, columns, selection, selectionArgs, 128);
    }

    public final int delete(String table, String whereClause, List whereArgs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(table, "table");
        Integer count = (Integer) runOnDbExecutor("DB deletion failed", new DeleteOperation(table, whereClause, whereArgs));
        // A null result means the database was unavailable or the delete threw; either case is
        // reported as zero rows.
        if (count == null) {
            return 0;
        }
        return count.intValue();
    }

    public final CursorWrapper rawQuery(String sql, ArrayList selectionArgs) {
        return (CursorWrapper) runOnDbExecutor("DB raw query failed", new RawQueryOperation(sql, selectionArgs));
    }

    public final Object runOnDbExecutor(String errorMessage, kotlin.jvm.functions.Function1 operation) {
        // The operation runs on the named executor, and its return value, or null on failure, is
        // handed back through runAndGet.
        return BackgroundExecutor.getExecutor("IBG-diagnostics-db-executor").runAndGet(new ExecuteOperationTask(this, errorMessage, (Lambda) operation));
    }

    public final void ensureOpen() {
        synchronized (this) {
            SQLiteDatabase current = this.database;
            boolean reopen = false;
            if (current == null || !current.isOpen()) {
                reopen = true;
            }
            if (reopen) {
                DiagnosticsDatabaseHelper databaseHelper = helper;
                // With no helper yet, the database stays null and executeOperation later logs the
                // uninitialized case.
                this.database = databaseHelper == null ? null : databaseHelper.getWritableDatabase();
            }
        }
    }

    public final Object executeOperation(String errorMessage, kotlin.jvm.functions.Function1 operation) {
        boolean isOpen;
        Object result;
        try {
            synchronized (this) {
                SQLiteDatabase current = this.database;
                if (current == null || !current.isOpen()) {
                    isOpen = false;
                } else {
                    isOpen = true;
                }
            }
            if (isOpen) {
                SQLiteDatabase current = this.database;
                if (current == null) {
                    result = null;
                } else {
                    result = operation.invoke(current);
                }
            } else {
                // Nothing runs on a missing or closed database, and the caller gets null.
                logFailure(errorMessage);
                result = null;
            }
        } catch (Throwable throwable) {
            result = kotlin.ResultKt.createFailure(throwable);
        }
        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (error != null) {
            // The error log gets the message, the exception text and the full stack trace;
            // logFailure gets the short form.
            AnnouncementDbHelper.logError(0, new StringBuilder(errorMessage).append(": ").append(error.getMessage()).append(kotlin.ExceptionsKt.stackTraceToString(error)).toString(), error);
            logFailure(errorMessage + " due to: " + error.getMessage());
        }
        Object value = result;
        // A failure is never returned; callers see null instead, the same as for a closed
        // database.
        if (result instanceof kotlin.Result.Failure) {
            value = null;
        }
        return value;
    }

    /**
     * Picks the log line by database state. The caller's message is logged at info level only if
     * the database is open at the moment of this call; otherwise a fixed verbose line is logged in
     * its place.
     */
    public final synchronized void logFailure(String message) {
        SQLiteDatabase current = this.database;
        if (current == null) {
            SdkLog.logVerbose("IBG-Core", "Attempted to do operation on an uninitialized database. Falling back silently");
        } else if (!current.isOpen()) {
            SdkLog.logVerbose("IBG-Core", "Attempted to do operation on a closed database. Falling back silently");
        } else {
            SdkLog.logInfo("IBG-Core", message);
        }
    }
}
