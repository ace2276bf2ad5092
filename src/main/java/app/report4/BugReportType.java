/*
 * Builds the bug-report entry of the reporting menu: type 0, sort order 0, a localized title and
 * description, a BugInvocationListener as click handler, and sub-categories read from remote
 * configuration.
 */
package app.report4;

import android.content.Context;

import com.instabug.bug.R;

import java.util.Locale;

import anr.report.ReportStrings;
import anr.report.RtlUtils;

import app.api.StringKeys;
import app.report3.HelpSection;
import app.ui.text.AppStateChecker;

import core.ReportCategory;

public final class BugReportType extends ReportTypeBase {
	
	public final ReportCategory createBugCategory(Context context) {
		ReportCategory category = new ReportCategory();
		category.type = 0;
		category.iconRes = R.drawable.ibg_core_ic_report_bug;
		category.sortOrder = 0;
		StringKeys.Key reportBugKey = StringKeys.Key.REPORT_BUG;
		Locale locale = AppStateChecker.getLocale(context);
		String localizedStr =
				RtlUtils.getLocalizedString(
						R.string.IBGPromptOptionsReportBug,
						context,
						locale,
						null);
		category.title = ReportStrings.wrap(reportBugKey, localizedStr);
		category.description = ReportStrings.wrap(
				StringKeys.Key.REPORT_BUG_DESCRIPTION,
				RtlUtils.getLocalizedString(
						R.string.ib_bug_report_bug_description,
						context,
						AppStateChecker.getLocale(context),
						null));
		category.onClick = new BugInvocationListener(this, context);
		category.enabled = true;
		// The "bug" key selects the "report-a-problem" section of the stored remote categories; an
		// absent, empty or unparsable section yields an empty list.
		category.subCategories = getRemoteSubCategories("bug");
		
		return category;
	}
	
	/**
	 * Called for every remote sub-category at every depth, so all of them share sort order 0 with
	 * the top entry.
	 */
	@Override
	public final ReportCategory buildCategory(
			HelpSection section,
			ReportCategory parent,
			String reportType,
			int index
	) {
		ReportCategory category = super.buildCategory(section, parent, reportType, index);
		category.sortOrder = 0;
		return category;
	}
}
