/*
 * Runs one of two maintenance jobs, chosen by the mode fixed at construction. Mode 0 trims stored
 * network logs to the newest 100 and SDK logs to the newest 1000 by date. Any other mode asks the
 * surveys manager to run its after-survey step, which is what the no-argument constructor selects.
 */
package app.api;

import android.database.sqlite.SQLiteFullException;

import database.DatabaseProvider;
import database.SqlDatabase;
import events2.CoreUtils;
import events2.LogsHelper;
import logging.InstabugLog;
import nonfatals.NonFatalReporter;
import storage.SharedPreferencesFactory;
import surveys.SurveyConstants;
import surveys.SurveysManager;

public final class LogTrimmer implements Runnable {
    public final int mode;

    public LogTrimmer() {
        this.mode = 1;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Network log trimming is serialized with any other code that locks on CoreUtils.
                synchronized (CoreUtils.class) {
                    InstabugLog.debug("IBG-Core", "trimming network log");
                    SqlDatabase database = SharedPreferencesFactory.getDatabase();
                    if (database != null) {
                        try {
                            if (database.count("network_logs") > 100L) {
                                // In SQLite a LIMIT of -1 means no limit, so the subquery returns
                                // every date after the newest 100. Example: with 130 rows, the
                                // newest 100 stay and 30 are deleted.
                                database.execute("DELETE FROM network_logs WHERE date IN (SELECT date FROM network_logs ORDER BY date DESC LIMIT -1 OFFSET 100)");
                            }
                        } catch (SQLiteFullException e) {
                            // When the disk is full, the table is dropped and recreated with the
                            // same columns, so all network logs are lost instead of trimmed.
                            database.execute("DROP TABLE IF EXISTS network_logs");
                            database.execute("CREATE TABLE IF NOT EXISTS network_logs (_id INTEGER PRIMARY KEY,url TEXT,request TEXT,method TEXT,response TEXT,status INTEGER,headers TEXT,response_headers TEXT,date TEXT,response_time INTEGER,user_modified BOOLEAN )");
                            InstabugLog.warn("IBG-Core", "Trimming network logs got error", e);
                        } finally {
                            database.close();
                        }
                    }
                }
                InstabugLog.debug("IBG-Core", "trimming instabug logs in DB");
                LogsHelper.flush();
                SqlDatabase database = DatabaseProvider.getInstance().openDatabase();
                // The delete runs in a transaction. endTransaction in finally commits only if
                // setTransactionSuccessful was reached; otherwise it rolls back.
                database.beginTransaction();
                try {
                    database.execute("DELETE FROM instabug_logs WHERE log_date NOT IN ( SELECT log_date FROM instabug_logs WHERE log_date ORDER BY log_date DESC LIMIT 1000 )");
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        InstabugLog.warn("IBG-Core", "Couldn't trim SDK logs due to: " + e.getMessage(), e);
                    }
                    // The failure is reported as a non-fatal even when it has no message, in which
                    // case the text ends with "null".
                    NonFatalReporter.report(0, "Couldn't trim SDK logs due to: " + e.getMessage(), e);
                } finally {
                    database.endTransaction();
                    database.close();
                }
                return;
            }
            default:
                try {
                    int version = SurveyConstants.version;
                    // Any exception from the survey step is logged and swallowed.
                    SurveysManager.getInstance().afterShowingSurvey();
                } catch (Exception e) {
                    InstabugLog.warn("IBG-Surveys", "AfterShowingSurveyRunnable has been failed to run.", e);
                }
                return;
        }
    }

    // The argument is ignored; this constructor always selects log trimming.
    public LogTrimmer(int i) {
        this.mode = 0;
    }
}
