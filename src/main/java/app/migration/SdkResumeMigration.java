/*
 * Serves two roles through one shared instance: as a migration it adds an integer type column to
 * user_attributes_table, and as an action it re-enables the core controller and queues a core
 * task. getInstance creates that instance lazily with the no-argument constructor on its first
 * call.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import app.actions.Action;
import app.api.AppContext;
import app.api.CoreController;
import app.api.SdkState;
import app.core.CoreTask;
import logging.SdkLog;
import app.threads.BackgroundExecutor;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.IDebugImagesLoader;
import io.sentry.android.ndk.NativeModuleListLoader;
import io.sentry.util.Objects;

public final class SdkResumeMigration implements DatabaseMigration,IDebugImagesLoader,Action{

    public static SdkResumeMigration getInstance() {
        if (instance == null) {

            instance = new SdkResumeMigration();
        }
        return instance;
    }

    public static SdkResumeMigration instance;
    public SdkResumeMigration(){}
    /**
     * The loader argument is ignored; options is passed only to Objects.requireNonNull with its message.
     */
    public SdkResumeMigration(SentryAndroidOptions options, NativeModuleListLoader nativeDebugImagesLoader) {
        Objects.requireNonNull(options, "The SentryAndroidOptions is required.");
    }

    @Override
    public void migrate(SQLiteDatabase database) {
        // DEFAULT 0 gives every existing row type 0; SQLite raises an exception if the column
        // already exists, so running this twice on one database fails.
        String sql = "ALTER TABLE user_attributes_table ADD COLUMN type INTEGER DEFAULT 0";
        database.execSQL(sql);
    }

    @Override
    public void run() {
        // Without an AppContext, run only logs; otherwise the state becomes ENABLED before the
        // task is handed to the background executor.
        if (AppContext.getInstance() != null) {
            CoreController core = AppContext.getInstance().core;
            SdkLog.log("IBG-Core","Resuming Instabug SDK");
            core.setState(SdkState.ENABLED);
            BackgroundExecutor.execute(new CoreTask(core, 2));
        }
        SdkLog.log("IBG-Core", "resumeSdk");
    }
}
