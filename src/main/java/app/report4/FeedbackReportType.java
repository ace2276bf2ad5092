/*
 * Builds the feedback entry of the reporting menu: type 1, sort order 1, a localized title and
 * description, an EventPayload created from this type and the context as click handler, and remote
 * sub-categories.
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

public final class FeedbackReportType extends ReportTypeBase {
	
	public final ReportCategory createFeedbackCategory(Context context) {
		ReportCategory category = new ReportCategory();
		
		category.type = 1;
		category.sortOrder = 1;
		category.iconRes = R.drawable.ibg_core_ic_suggest_improvment;
		StringKeys.Key feedbackKey = StringKeys.Key.REPORT_FEEDBACK;
		Locale locale = AppStateChecker.getLocale(context);
		String localizedStr =
				RtlUtils.getLocalizedString(
						R.string.instabug_str_feedback_header,
						context,
						locale,
						null);
		category.title = ReportStrings.wrap(feedbackKey, localizedStr);
		category.description = ReportStrings.wrap(
				StringKeys.Key.REPORT_FEEDBACK_DESCRIPTION,
				RtlUtils.getLocalizedString(
						R.string.ib_bug_report_feedback_description,
						context,
						AppStateChecker.getLocale(context),
						null));
		category.onClick = new EventPayload(this, context);
		category.enabled = true;
		// The "feedback" key selects the "suggest-an-improvement" section of the stored remote
		// categories; without a non-empty section the list is empty.
		category.subCategories = getRemoteSubCategories("feedback");
		
		return category;
	}
	
	/**
	 * Because buildCategories calls this override at every depth, nested remote sub-categories
	 * also get sort order 1.
	 */
	@Override
	public final ReportCategory buildCategory(
			HelpSection section,
			ReportCategory parent,
			String reportType,
			int index) {
		ReportCategory category = super.buildCategory(section, parent, reportType, index);
		category.sortOrder = 1;
		return category;
	}
}
