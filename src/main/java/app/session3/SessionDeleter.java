/*
 * Re-keys one session_table row inside a transaction, then signals the task runner's callback. The
 * new key is held in uuid and the key being matched in path.
 */
package app.session3;

import android.content.ContentValues;
import android.content.Context;

import database.DatabaseProvider;
import database.SqlDatabase;
import app.runner.TaskRunner;
import app.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

public final class SessionDeleter implements Task {
    public final String uuid;
    public final String path;

    /**
     * The first argument becomes the new uuid value, and the second is the current uuid that the
     * WHERE clause matches.
     */
    public SessionDeleter(String string, String string2) {
        this.uuid = string;
        this.path = string2;
    }

    /**
     * Targets rows whose uuid is "/" and sets their uuid to the cache directory's path string.
     */
    public SessionDeleter(Context context) {
        Intrinsics.checkNotNullParameter(context, "applicationContext");
        String string = context.getCacheDir().toString();
        Intrinsics.checkNotNullExpressionValue(string, "applicationContext.cacheDir.toString()");
        this.uuid = string;
        this.path = "/";
    }

    /**
     * endTransaction sits in finally so the transaction closes even when update throws; the
     * exception then propagates and onComplete is not called.
     */
    @Override
    public final void deleteSession(TaskRunner.Callback callback) {
        SqlDatabase database = DatabaseProvider.getInstance().getDatabase();
        String string = this.uuid;
        ContentValues contentValues = new ContentValues();
        String[] stringArray = new String[1];
        contentValues.put("uuid", string);
        stringArray[0] = this.path;
        // Re-keys the session row matching the old uuid to the new uuid
        try {
            database.beginTransaction();
            database.update("session_table", contentValues, "uuid = ? ", stringArray);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            synchronized (database) {}
        }
        callback.onComplete();
    }
}
