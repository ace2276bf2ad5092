/*
 * Deletes network log rows that carry no outcome from both the main and the dangling APM tables,
 * using the repository's two database providers.
 */
package app.apm.network;

import database.DatabaseProvider;
import database.SqlDatabase;

public final class NetworkLogCleanupTask implements Runnable {
    public final NetworkLogRepository owner;

    public NetworkLogCleanupTask(NetworkLogRepository networkLogRepository) {
        this.owner = networkLogRepository;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DatabaseProvider databaseProvider = this.owner.mapper.databaseProvider;
        // Each provider is checked separately, so a missing one skips only its own table. A row
        // survives if it has a non-zero response code or an error message, or, in the main table
        // only, a gRPC method name.
        if (databaseProvider != null) {
            SqlDatabase db = databaseProvider.openDatabase();
            db.execSQL("delete from apm_network_log where response_code = 0 and grpc_method_name is NULL and error_message is NULL");
            synchronized (db) {
            }
        }
        DatabaseProvider databaseProvider2 = (DatabaseProvider) this.owner.logger.provider;
        if (databaseProvider2 != null) {
            SqlDatabase db2 = databaseProvider2.openDatabase();
            db2.execSQL("delete from dangling_apm_network_log where response_code = 0 and error_message is NULL");
            synchronized (db2) {
            }
        }
    }
}
