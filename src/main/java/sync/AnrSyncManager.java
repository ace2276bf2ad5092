package sync;

import android.database.Cursor;
import android.net.Uri;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import app.anr2.AnrReport;
import app.api.AppContext;
import app.cache.AttachmentStore;
import app.threads.BackgroundExecutor;
import com.instabug.library.model.State;
import core.model.Attachment;
import database.DatabaseProvider;
import database.SqlDatabase;
import logging.InstabugLog;
import network.HttpRequest;
import network.NameValuePair;
import reporting.ReportCleanup;
import settings.ThemeManager;

import java.util.function.Consumer;

/**
 * Sends the ANRs saved in anrs_table to the SDK's backend, one after another on its own
 * executor; a sent ANR is cleaned up (cleanUp), a failed one stays for the next sync.
 */
public final class AnrSyncManager {
    private static AnrSyncManager instance;
    public NetworkManager networkManager = new NetworkManager();

    public static synchronized AnrSyncManager getInstance() {
        if (instance == null) {
            instance = new AnrSyncManager();
        }
        return instance;
    }

    public void startSync() {
        BackgroundExecutor.getSingleThreadExecutor("IBG-anr-sync").execute(this::sync);
    }

    void sync() {
        uploadRows(networkManager, "anrs_table", new String[]{"anr_id", "anr_main_thread_data", "anr_rest_of_threads_data", "long_message", "uuid"},
                0, "/crashes/anr", "anr_id=? ", "ANR", AnrSyncManager::cleanUp);
    }

    /**
     * A sent ANR's attachments (files and rows), then its state file and its row, through
     * reporting.ReportCleanup.
     */
    static void cleanUp(String id) {
        SqlDatabase db = DatabaseProvider.getInstance().openDatabase();
        AnrReport anr = new AnrReport(null);
        anr.title = id;
        try (Cursor cursor = db.query("anrs_table", new String[]{"state"}, "anr_id=? ", new String[]{id})) {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                anr.state = new State();
                anr.state.uri = Uri.parse(cursor.getString(0));
            }
        }
        for (Attachment attachment : AttachmentStore.retrieve(db, id)) {
            ReportCleanup.deleteAttachment(attachment, id);
        }
        ReportCleanup.deleteAnrWithState(AppContext.getApplicationContext(), anr);
    }

    /**
     * Posts each row of a report table (the app token and the row's non-null columns from
     * firstField on) to the endpoint; a sent row is deleted by its id (column 0), a failed one
     * stays for the next sync.
     */
    public static void uploadRows(NetworkManager networkManager, String table, String[] columns, int firstField,
                                  String endpoint, String idWhere, String label) {
        uploadRows(networkManager, table, columns, firstField, endpoint, idWhere, label, null);
    }

    /** As above; a sent row's id goes to sent, which then does the deleting, when it is given. */
    public static void uploadRows(NetworkManager networkManager, String table, String[] columns, int firstField,
                                  String endpoint, String idWhere, String label, Consumer<String> sent) {
        DatabaseProvider provider = DatabaseProvider.getInstance();
        if (provider == null) {
            return;
        }
        SqlDatabase db = provider.openDatabase();
        try (Cursor cursor = db.query(table, columns, null, null)) {
            while (cursor.moveToNext()) {
                HttpRequest.Builder builder = new HttpRequest.Builder();
                builder.endpoint = endpoint;
                builder.method = "POST";
                builder.addParameter(new NameValuePair<>("app_token", ThemeManager.getAppToken()));
                for (int i = firstField; i < columns.length; i++) {
                    if (!cursor.isNull(i)) {
                        builder.addParameter(new NameValuePair<>(columns[i], cursor.getString(i)));
                    }
                }
                String id = cursor.getString(0);
                try {
                    RequestResponse response = networkManager.perform(NetworkManager.REQUEST_NORMAL, new HttpRequest(builder));
                    if (response.getResponseCode() < 300) {
                        if (sent != null) {
                            sent.accept(id);
                        } else {
                            db.delete(new String[]{id}, table, idWhere);
                        }
                        InstabugLog.d("IBG-CR", label + " " + id + " uploaded");
                    } else {
                        InstabugLog.e("IBG-CR", "Uploading " + label + " " + id + " failed: " + response);
                    }
                } catch (Exception e) {
                    InstabugLog.e("IBG-CR", "Uploading " + label + " " + id + " failed", e);
                }
            }
        }
    }
}
