/*
 * Handles a tap on the bug-report category: it prepares the shared current report and view
 * inspection, then opens the invocation dialog and the reporting screen. onInvocation casts its
 * two Object fields back to the report type and Context supplied by the first constructor.
 */
package app.report4;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

import io.sentry.util.Objects;

import app.lanvalin.ReportingManager;

import core.ReportCategory;

import logging.SdkLogger;

import session.SessionState;
import session.ThemeManager;

import java.net.MalformedURLException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;

public final class BugInvocationListener implements ReportCategory.InvocationListener {
	public final Object reportType;
	public final Object context;
	
	public BugInvocationListener(BugReportType reportType, Context context) {
		this.reportType = reportType;
		this.context = context;
	}
	
	/**
	 * Rejects a null dsn with the given message and turns a malformed address into
	 * IllegalArgumentException; the parsed URL and the options go into the same two Object fields.
	 */
	public BugInvocationListener(String dsn, HashMap options) {
		Objects.requireNonNull(dsn, "url is required");
		try {
            context = URI.create(dsn).toURL();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Failed to compose the Sentry's server URL.", e);
        }
		this.reportType = options;
	}
	
	@Override
	public final void onInvocation(Uri uri, String... tag) {
		BugReportType reportType = (BugReportType) this.reportType;
		Context context = (Context) this.context;
		reportType.getClass();
		ThemeManager.getInstance().getClass();
		// Session state is reset and the attachment path set, which also initialises
		// ReportingManager, before currentReport is read below.
		SessionState.reset();
		SdkLogger.info("IBG-BR", "Handle invocation request new bug");
		ReportTypeBase.setAttachmentPath(uri);
		if (ReportingManager.getInstance().currentReport != null) {
			// Tags are replaced, not appended: tags {"crash", "ui"} are added in the order "Report
			// a problem", "crash", "ui".
			ReportingManager.getInstance().currentReport.tags = new ArrayList();
			ReportingManager.getInstance().currentReport.addTag("Report a problem");
			int i = 0;
			while (i < tag.length) {
				ReportingManager.getInstance().currentReport.addTag(tag[i]);
				++i;
			}
		}
		// Any running view inspection is cancelled and a fresh inspector attached to the current
		// activity before either screen opens.
		ReportTypeBase.cancelViewInspection();
		context.startActivity(
				InstabugDialogActivity.getIntent(context, null, null, null, true));
		Intent intent = new Intent(context, ReportingContainerActivity.class);
		intent.putExtra("com.instabug.library.process", 162);
		// Start in a new task without a transition animation
		intent.setFlags(268435456);
		intent.addFlags(65536);
		context.startActivity(intent);
	}
}
