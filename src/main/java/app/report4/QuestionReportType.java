/*
 * Builds the question entry of the reporting menu: type 2, sort order 3, enabled, a localized
 * title and description, a QuestionClickListener created from this type and the context, and
 * remote sub-categories.
 */
package app.report4;

import android.content.Context;

import com.instabug.chat.R;

import java.util.Locale;

import anr.report.ReportStrings;
import anr.report.RtlUtils;

import app.api.StringKeys;
import app.report3.HelpSection;
import app.ui.text.AppStateChecker;

import core.ReportCategory;

import listeners.QuestionClickListener;

public final class QuestionReportType extends ReportTypeBase {
	
	public final ReportCategory createQuestionCategory(Context context) {
		ReportCategory category = new ReportCategory();
		category.type = 2;
		category.enabled = true;
		category.iconRes = R.drawable.ibg_core_ic_question;
		category.sortOrder = 3;
		
		Locale locale = AppStateChecker.getLocale(context);
		String questionStr = RtlUtils.getLocalizedString(
				com.instabug.library.R.string.askAQuestionHeader, context, locale, null);
		
		// Title and description each pair a string key with the resource text resolved for the
		// context's locale.
		category.title = ReportStrings.wrap(StringKeys.Key.REPORT_QUESTION, questionStr);
		
		// Fetch the description string
		category.description = ReportStrings.wrap(
				StringKeys.Key.REPORT_QUESTION_DESCRIPTION,
				RtlUtils.getLocalizedString(
						com.instabug.library.R.string.ib_bug_report_question_description,
						context,
						AppStateChecker.getLocale(context),
						null));
		category.onClick = new QuestionClickListener(this, context);
		
		// The "ask a question" key selects the "ask-a-question" section of the stored remote
		// categories; a missing, empty or unparsable section gives an empty list.
		category.subCategories = getRemoteSubCategories("ask a question");
		return category;
	}
	
	/**
	 * Applied through buildCategories at every nesting level, so each remote sub-category keeps
	 * sort order 3 like the top entry.
	 */
	@Override
	public final ReportCategory buildCategory(
			HelpSection section,
			ReportCategory parent,
			String reportCategory,
			int index
	) {
		ReportCategory category = super.buildCategory(section, parent, reportCategory, index);
		category.sortOrder = 3;
		return category;
	}
}
