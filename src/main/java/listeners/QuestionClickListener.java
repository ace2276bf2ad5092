/*
 * Starts an "ask a question" report when the question category is invoked. It resets the session
 * state and records the attachment URI. It then makes sure the reporting manager has a current
 * report, tags that report and opens the reporting container activity.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.instabug.bug.view.reporting.ReportingContainerActivity;

import app.lanvalin.ReportingManager;
import app.report4.QuestionReportType;
import app.report4.ReportTypeBase;

import core.ReportCategory;

import session.SessionState;

/**
 * The question category's invocation: a report of type "ask a question".
 */
public final class QuestionClickListener implements ReportCategory.InvocationListener {
    public final QuestionReportType reportType;
    public final Context context;

    public QuestionClickListener(QuestionReportType reportType, Context context) {
        this.reportType = reportType;
        this.context = context;
    }

    @Override
    public void onInvocation(Uri uri, String... tags) {
        SessionState.reset();
        ReportTypeBase.setAttachmentPath(uri);
        ReportingManager manager = ReportingManager.getInstance();
        if (manager.currentReport == null) {
            manager.init(context);
        }
        manager.currentReport.type = "ask a question";
        // Tags are appended to those the current report already holds; an empty varargs adds none.
        manager.currentReport.tags.addAll(java.util.Arrays.asList(tags));
        Intent intent = new Intent(context, ReportingContainerActivity.class);
        intent.putExtra("com.instabug.library.process", 162);
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an activity,
        // such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }
}
