/*
 * Runnable whose constructor picks the job. Given a traces holder, it deletes every row from the
 * execution traces table and its dangling counterpart, then clears the holder's session cache.
 * Given a context holder, it sets that announcement's asset status to 1. Each table is skipped
 * when its provider is null, while the cache is cleared regardless.
 */
package app.tasks2;

import app.surveys.db.AnnouncementDbHelper;
import app.surveys.db.ContextHolder;
import database.DatabaseProvider;
import database.SqlDatabase;
import session.SessionCache;
import traces.TracesDatabaseHolder;

public final class ExecutionTracesCleanupTask implements Runnable {
    public final int kind;
    public final Object target;

    public ExecutionTracesCleanupTask ( TracesDatabaseHolder o ) {
        this.kind = 0;
        this.target = o;
    }

    public ExecutionTracesCleanupTask ( ContextHolder o ) {
        this.kind = 1;
        this.target = o;
    }

    public final void run () {
        SqlDatabase database;
        switch ( this.kind ) {
            case 0:
                TracesDatabaseHolder holder = ( TracesDatabaseHolder ) this.target;
                DatabaseProvider provider = holder.execution.provider;
                String query;
                if ( provider != null ) {
                    database = provider.getDatabase();
                    SqlDatabase executionDb = database;
                    query = "delete from execution_traces";
                    executionDb.execute( query );
                    // Waits for any holder of the database lock
                    synchronized ( executionDb ) {
                    }
                }

                // The dangling table is still cleared when the execution provider was null.
                provider = holder.dangling.provider;
                if ( provider != null ) {
                    database = provider.getDatabase();
                    SqlDatabase danglingDb = database;
                    query = "delete from dangling_execution_traces";
                    danglingDb.execute( query );
                    // Waits for any holder of the database lock
                    synchronized ( danglingDb ) {
                    }
                }

                SessionCache sessionCache = holder.sessionCache;
                if ( sessionCache != null ) {
                    sessionCache.clear();
                }
                return;
            default:
                // Status 1 is written for the announcement id held by the context holder.
                AnnouncementDbHelper.updateAnnouncementAssetsStatus( 1, ( ( ContextHolder ) this.target ).holder.id );
                return;
        }
    }
}
