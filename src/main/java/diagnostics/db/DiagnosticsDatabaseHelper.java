/*
 * Opens the diagnostics SQLite file at schema version 3 and keeps its tables in step with that
 * version. A new file gets its tables created, an older file is migrated from its stored version,
 * and a newer file has its tables dropped. If a migration throws, the error is caught, the tables
 * are dropped and the error is logged, so opening the database does not fail on it.
 */
package diagnostics.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import migration.DatabaseMigrator;
import repository.BugRepository;
import app.surveys.db.AnnouncementDbHelper;

public final class DiagnosticsDatabaseHelper extends SQLiteOpenHelper {
    public DiagnosticsDatabaseHelper(Context context) {
        // Raising this version number makes the next open call onUpgrade with the old number.
        super(context, "ibg_diagnostics.db", null, 3);
    }

    @Override
    public final void onConfigure(SQLiteDatabase database) {
        super.onConfigure(database);
        if (database != null) {
            // Foreign key checks are turned on in onConfigure, so they apply before any table is
            // read or written.
            database.setForeignKeyConstraintsEnabled(true);
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        BugRepository.createTables(database);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        BugRepository.dropTables(database);
    }

    @Override
    public final void onOpen(SQLiteDatabase database) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "db");
        super.onOpen(database);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Object result;
        if (database != null) {
            try {
                new DatabaseMigrator(database).migrate(oldVersion);
                result = kotlin.Unit.INSTANCE;
            } catch (Throwable throwable) {
                result = kotlin.ResultKt.createFailure(throwable);
            }
            Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
            if (error != null) {
                BugRepository.dropTables(database);
                AnnouncementDbHelper.logError(0, kotlin.jvm.internal.Intrinsics.stringPlus("Couldn't run migration on DB version ", oldVersion), error);
            }
        }
    }
}
