package app.report4;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.instabug.bug.view.reporting.ReportingContainerActivity;

import app.lanvalin.ReportingManager;

import capabilities.CapabilityProvider;

import session.SessionState;

/**
 * Two uses share this class: the feedback category's invocation (a report of type "feedback"),
 * and the description of the view a visual user step touched (viewDescription, value, extra).
 */
public final class EventPayload implements core.ReportCategory.InvocationListener {
    /** The FeedbackReportType that made this listener. */
    public Object reportType;
    public Context context;
    public String viewDescription;
    public Object value;
    public Object extra;

    public EventPayload() {
    }

    public EventPayload(Object reportType, Context context) {
        this.reportType = reportType;
        this.context = context;
    }

    @Override
    public void onInvocation(Uri uri, String... tags) {
        SessionState.reset();
        ReportingManager manager = ReportingManager.getInstance();
        manager.init(context);
        // The invocation's screenshot goes in only when the attachment setting allows it.
        if (uri != null && CapabilityProvider.getSettings().enabled) {
            manager.currentReport.attachmentPath = uri.getPath();
        }
        manager.currentReport.type = "feedback";
        manager.currentReport.tags.addAll(java.util.Arrays.asList(tags));
        Intent intent = new Intent(context, ReportingContainerActivity.class);
        intent.putExtra("com.instabug.library.process", 162);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }
}
