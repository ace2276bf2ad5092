package app.lanvalin;

import android.content.Context;

import java.util.UUID;

import app.drametec.EventReporter;
import app.drametec.ViewUtils;
import app.drametec.ZipFilesCallable;
import app.report3.Report;
import app.startup.LifecycleMonitor;
import app.storage.ZipResult;
import app.threads.BackgroundExecutor;
import core.model.Attachment;
import logging.InstabugLog;

/**
 * Holds the bug report being written: the invocation starts one, the reporting screens fill it
 * and the upload sends it. While repro steps are on, a new report gets the visual user steps'
 * screenshots, zipped (ZipFilesCallable), as its VISUAL_USER_STEPS attachment.
 */
public class ReportingManager {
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
            if (LifecycleMonitor.isStepTrackingEnabled()) {
                Context appContext = this.context;
                String session = EventReporter.getInstance().session.getCurrentSession().sessionIdentifier;
                BackgroundExecutor.execute(() -> attachUserSteps(report, appContext, session));
            }
        }
    }

    /** Drops the report being written (the SDK was disabled). */
    public synchronized void reset() {
        currentReport = null;
    }

    /** Zips the steps' screenshots, when there are any, into the report. */
    private static void attachUserSteps(Report report, Context context, String session) {
        String[] screenshots = ViewUtils.getVusfDir(context).list();
        if (screenshots == null || screenshots.length == 0) {
            return;
        }
        try {
            ZipResult zip = (ZipResult) new ZipFilesCallable(context, session).call();
            if (zip.uri != null) {
                report.addAttachment(zip.uri, Attachment.AttachmentType.VISUAL_USER_STEPS, zip.encrypted);
            }
        } catch (Exception e) {
            InstabugLog.e("IBG-BR", "Zipping the visual user steps failed", e);
        }
    }
}
