/*
 * Runnable whose kind field, set at construction, chooses one of three jobs on target. Kind 0
 * nulls the query name and server error columns in the network log table and in its dangling
 * counterpart. Kind 1 sets an announcement's asset status to 2. Any other kind loads each stored
 * attachment record's file and passes the records that loaded to a background task. Target must be
 * the type that the chosen branch casts it to.
 */
package app.tasks2;

import app.surveys.db.AnnouncementDbHelper;
import app.surveys.db.ContextHolder;
import app.threads.BackgroundExecutor;
import attachments.AttachmentRecord;
import bugs.BugRepository;
import database.DatabaseProvider;
import database.SqlDatabase;
import loader.AttachmentLoader;
import app.apm.network.NetworkLogRepository;
import user.SessionIdProvider;
import survey.model.UserInteraction;
import tasks.TaskRunnable;

import java.util.ArrayList;
import java.util.List;

public final class ApmLogCleanupTask implements Runnable {
    public final int kind;
    public final Object target;

    public ApmLogCleanupTask ( NetworkLogRepository o ) {
        this.kind = 0;
        this.target = o;
    }

    /**
     * Any kind other than 0 or 1 runs the attachment branch, which never reads target.
     */
    public ApmLogCleanupTask ( Object target , int kind ) {
        this.kind = kind;
        this.target = target;
    }

    public final void run () {
        switch ( this.kind ) {
            case 0:
                NetworkLogRepository repository = ( NetworkLogRepository ) this.target;
                // Only rows whose query name is still set are rewritten, and the error message is
                // cleared along with it.
                String query = "UPDATE apm_network_log SET graph_ql_query_name = NULL,server_side_error_message = NULL WHERE graph_ql_query_name IS NOT NULL";
                DatabaseProvider provider = repository.mapper.databaseProvider;
                if ( provider != null ) {
                    SqlDatabase database = provider.getDatabase();
                    if ( database != null ) {
                        SqlDatabase networkDb = database;
                        networkDb.execute( query );
                        // Waits for any holder of the database lock
                        synchronized ( networkDb ) {
                        }
                    }
                }

                // The dangling table comes from a separate provider, so it is still cleared when
                // the main provider or database was null.
                provider = ( DatabaseProvider ) repository.logger.provider;
                if ( provider != null ) {
                    SqlDatabase danglingDatabase = provider.getDatabase();
                    if ( danglingDatabase != null ) {
                        SqlDatabase danglingDb = danglingDatabase;
                        query = "UPDATE dangling_apm_network_log SET graph_ql_query_name = NULL,server_side_error_message = NULL WHERE graph_ql_query_name IS NOT NULL";
                        danglingDb.execute( query );
                        // Waits for any holder of the database lock
                        synchronized ( danglingDb ) {
                        }
                    }
                }

                return;
            case 1:
                AnnouncementDbHelper.updateAnnouncementAssetsStatus( 2, ( ( ContextHolder ) this.target ).holder.id );
                return;
            default:
                List < AttachmentRecord > allBugs = BugRepository.getAllBugs();
                if ( allBugs.isEmpty() ) {
                    return;
                }
                String sessionId = SessionIdProvider.getCurrentSessionId();
                ArrayList < AttachmentRecord > result = new ArrayList < AttachmentRecord >(  );
                for ( AttachmentRecord attachmentRecord : allBugs ) {
                    // A record whose file loads as null is left out of the result, and the loop
                    // goes on with the remaining records.
                    UserInteraction file = AttachmentLoader.load( attachmentRecord.path , 0 , sessionId);
                    if ( file != null ) {
                        attachmentRecord.loadedFile = file;
                        result.add( attachmentRecord );
                    }
                }

                if ( !allBugs.isEmpty() ) {
                    // The filtered list goes to a kind 1 TaskRunnable on the background executor,
                    // and that list is empty if no file loaded.
                    BackgroundExecutor.getExecutor().execute( new TaskRunnable( result , 1 ) );
                }
                return;
        }
    }
}
