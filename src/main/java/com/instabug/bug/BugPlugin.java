package com.instabug.bug;

import java.util.ArrayList;
import java.util.List;

import app.report4.BugReportType;
import app.report4.FeedbackReportType;
import app.report4.QuestionReportType;

import core.CorePlugin;

/**
 * The bug-reporting feature, loaded by name when the SDK is built (app.api.SdkBuildTask): it
 * offers the invocation prompt its report categories, and its context starts the report of each
 * invocation (app.report4.ReportTypeBase).
 */
public final class BugPlugin extends CorePlugin {
    @Override
    public List getPluginOptions(boolean ignoreBaseFeature) {
        List categories = new ArrayList();
        categories.add(new BugReportType().createBugCategory(getAppContext()));
        categories.add(new FeedbackReportType().createFeedbackCategory(getAppContext()));
        categories.add(new QuestionReportType().createQuestionCategory(getAppContext()));
        return categories;
    }
}
