package app.bugreport.tasks;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.ReportingFragment;
import com.instabug.bug.view.reporting.a_2;

import app.bugreport.BugReportUploader;
import app.lanvalin.ReportingManager;
import app.report3.Report;
import app.threads.BackgroundExecutor;
import core.model.Attachment;
import logging.InstabugLog;
import ui2.WeakPresenter;

/**
 * The presenter of the bug report screen: it keeps what the user types in the current report
 * (ReportingManager) and sends the report. state: 1 writing, 2 sending, 3 sent, 4 failed; each
 * change is dispatched on the main thread by a StateDispatchTask: the screen (a ReportPresenter2,
 * held weakly) hears of it, then the state's handler runs.
 */
public class ReportTask extends WeakPresenter implements AttachmentsPresenter, ReportingFragment.Presenter {
    public static final int WRITING = 1;
    public static final int SENDING = 2;
    public static final int SENT = 3;
    public static final int FAILED = 4;

    public volatile int state = WRITING;
    /** Uploads under way: while one is, a repeated dispatch of SENDING does nothing. */
    public volatile int pendingCount;
    /** The report being sent, or sent last. */
    private Report sending;

    public ReportTask(ReportPresenter2 view) {
        super(view);
    }

    @Override
    public void onTextEdited(String text) {
        Report report = ReportingManager.getInstance().currentReport;
        if (report != null) {
            report.message = text;
        }
    }

    @Override
    public void refreshAttachments() {
        notifyView();
    }

    @Override
    public void removeAttachment(Attachment attachment) {
        BackgroundExecutor.execute(new AttachmentRemovalTask(this, attachment));
    }

    @Override
    public String getTitle() {
        return string(R.string.IBGPromptOptionsReportBug, R.string.instabug_str_feedback_header, R.string.askAQuestionHeader);
    }

    @Override
    public String getDescription() {
        return string(R.string.ib_bug_report_bug_description, R.string.ib_bug_report_feedback_description,
                R.string.ib_bug_report_question_description);
    }

    /** The string for the current report's type: a bug unless the report is feedback or a question. */
    private String string(int bug, int feedback, int question) {
        ReportingManager manager = ReportingManager.getInstance();
        Report report = manager.currentReport;
        String type = report == null ? null : report.type;
        int resId = "feedback".equals(type) ? feedback : "ask a question".equals(type) ? question : bug;
        return manager.context == null ? "" : manager.context.getString(resId);
    }

    /** Moves the screen's attachments arrow to the spot, given as fractions of the screen's width and height. */
    @Override
    public void pointTo(float x, float y) {
        Object view = viewRef.get();
        ImageView arrow = view instanceof a_2 ? ((a_2) view).x0 : null;
        if (arrow != null && arrow.getParent() instanceof View) {
            DisplayMetrics metrics = arrow.getResources().getDisplayMetrics();
            int[] parent = new int[2];
            ((View) arrow.getParent()).getLocationOnScreen(parent);
            arrow.setX(x * metrics.widthPixels - parent[0] - arrow.getWidth() / 2f);
            arrow.setY(y * metrics.heightPixels - parent[1] - arrow.getHeight() / 2f);
        }
    }

    /** The report is done with: the screen's host, while the screen has one, closes it. */
    @Override
    public void finish() {
        Object view = viewRef.get();
        if (view instanceof ReportingFragment && ((ReportingFragment) view).callback != null) {
            ((ReportingFragment) view).callback.finish();
        }
    }

    /** Sends the current report; a report without a description is not sent. */
    public void submit() {
        Report report = ReportingManager.getInstance().currentReport;
        if (report == null || report.message == null || report.message.trim().isEmpty() || state == SENDING) {
            return;
        }
        sending = report;
        setState(SENDING);
    }

    /** Sending: the report and its files go out off the main thread. */
    public void handleSecondState() {
        Report report = sending;
        pendingCount++;
        BackgroundExecutor.execute(() -> {
            boolean sent = BugReportUploader.upload(report);
            pendingCount--;
            setState(sent ? SENT : FAILED);
        });
    }

    /** Sent: the report is done with, unless another one is being written already. */
    public void handleThirdState() {
        synchronized (ReportingManager.getInstance()) {
            if (ReportingManager.getInstance().currentReport == sending) {
                ReportingManager.getInstance().currentReport = null;
            }
        }
    }

    /** Failed: the report stays, to be sent again. */
    public void handleFourthState() {
        InstabugLog.e("IBG-BR", "The bug report could not be sent; it stays to be sent again");
    }

    private void setState(int state) {
        this.state = state;
        notifyView();
    }

    private void notifyView() {
        BackgroundExecutor.runOnUiThread(() -> {
            ReportPresenter2 view = (ReportPresenter2) viewRef.get();
            if (view != null) {
                new StateDispatchTask(this, view).run();
            }
        });
    }
}
