package app.lanvalin;

import android.content.Context;

import java.util.UUID;

import app.report3.Report;

/**
 * Holds the bug report being written: the invocation starts one, the reporting screens fill it
 * and the upload sends it.
 */
public final class ReportingManager {
    private static ReportingManager instance;

    public Report currentReport;
    public Context context;

    public static synchronized ReportingManager getInstance() {
        if (instance == null) {
            instance = new ReportingManager();
        }
        return instance;
    }

    /** Starts a new report unless one is being written. */
    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
        if (currentReport == null) {
            Report report = new Report();
            report.id = UUID.randomUUID().toString();
            currentReport = report;
        }
    }
}
