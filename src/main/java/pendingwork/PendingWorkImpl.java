package pendingwork;

import android.database.Cursor;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import database.DatabaseProvider;
import database.SqlDatabase;
import logging.InstabugLog;
import network.HttpRequest;
import network.NameValuePair;
import settings.ThemeManager;

/** Sends the fatal hangs kept in fatal_hangs_table to the SDK's backend; a sent one's row is deleted. */
public final class PendingWorkImpl implements PendingWork {
    public final NetworkManager networkManager = new NetworkManager();

    @Override
    public void process() {
        DatabaseProvider provider = DatabaseProvider.getInstance();
        if (provider == null) {
            return;
        }
        SqlDatabase db = provider.openDatabase();
        String[] columns = {"id", "main_thread_details", "threads_details", "duration", "uuid"};
        try (Cursor cursor = db.query("fatal_hangs_table", columns, null, null)) {
            while (cursor.moveToNext()) {
                HttpRequest.Builder builder = new HttpRequest.Builder();
                builder.endpoint = "/crashes/fatal_hang";
                builder.method = "POST";
                builder.addParameter(new NameValuePair<>("app_token", ThemeManager.getAppToken()));
                for (int i = 1; i < columns.length; i++) {
                    if (!cursor.isNull(i)) {
                        builder.addParameter(new NameValuePair<>(columns[i], cursor.getString(i)));
                    }
                }
                String id = cursor.getString(0);
                try {
                    RequestResponse response = networkManager.perform(NetworkManager.REQUEST_NORMAL, new HttpRequest(builder));
                    if (response.getResponseCode() < 300) {
                        db.delete(new String[]{id}, "fatal_hangs_table", "id=?");
                        InstabugLog.d("IBG-CR", "Fatal hang " + id + " uploaded");
                    } else {
                        InstabugLog.e("IBG-CR", "Uploading fatal hang " + id + " failed: " + response);
                    }
                } catch (Exception e) {
                    InstabugLog.e("IBG-CR", "Uploading fatal hang " + id + " failed", e);
                }
            }
        }
    }
}
