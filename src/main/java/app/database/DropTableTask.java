/*
 * Drops bugs_table when run. It opens the DbHelper first and only logs if the database is still
 * not open afterwards. Failures, including OutOfMemoryError, are reported through ErrorReporter
 * and logged on the DbHelper instead of being thrown.
 */
package app.database;

import android.annotation.SuppressLint;

import java.util.Arrays;

import logging.ErrorReporter;

public final class DropTableTask implements Runnable {

    public final DbHelper database;
    public final String sql;

    public DropTableTask(DbHelper database) {
        this.database = database;
        // IF EXISTS makes a repeat run, or one on a database without the table, do nothing instead
        // of failing.
        this.sql = "DROP TABLE IF EXISTS bugs_table";
    }

    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    @Override
    public void run() {
        // Opened before the check so that isDatabaseOpen reflects this attempt.
        database.openDatabase();
        try {
            if (database.isDatabaseOpen()) {
                database.sqliteDatabase.execSQL(sql);
            } else {
                database.logFailure("DB execution a sql failed");
            }
        } catch (Exception e) {
            ErrorReporter.report(0, "DB execution a sql failed: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
            database.logFailure("DB execution a sql failed due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
        } catch (OutOfMemoryError oOM) {
            ErrorReporter.report(0, "DB execution a sql failed: " + oOM.getMessage() + Arrays.toString(oOM.getStackTrace()), oOM);
            database.logFailure("DB execution a sql failed due to: " + oOM.getMessage() + Arrays.toString(oOM.getStackTrace()));
        }
    }
}
