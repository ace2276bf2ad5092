package com.instabug.bug;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.report4.BugReportType;
import app.report4.FeedbackReportType;
import app.report4.QuestionReportType;

import app.tasks2.CoreEventReceiver;
import capability.CapabilityProvider;
import plugins.FeaturePlugin;
import io.reactivex.disposables.Disposable;
import pools.ThreadPoolProvider;

/**
 * The bug-reporting feature, loaded by name when the SDK is built (app.api.SdkBuildTask): it
 * offers the invocation prompt the report categories that are on (events2.CoreUtils.setReportTypes),
 * and its context starts the report of each invocation (app.report4.ReportTypeBase). While it
 * runs, its receiver (app.tasks2.CoreEventReceiver) hears the SDK's core events: a logout resets the last bug's time, an SDK version change moves
 * the stored reports to the encrypted table, the features fetched tell whether bug reporting is
 * over its usage, and the network coming up or a session starting sends on the reports that wait.
 */
public final class BugPlugin extends FeaturePlugin {
    public Disposable coreEvents;

    @Override
    public void start(Context context) {
        CoreEventReceiver receiver = new CoreEventReceiver(context);
        coreEvents = ThreadPoolProvider.getInstance().submit(receiver::accept);
    }

    @Override
    public void pause() {
        if (coreEvents != null) {
            coreEvents.dispose();
            coreEvents = null;
        }
    }

    @Override
    public List getPluginOptions(boolean ignoreBaseFeature) {
        List categories = new ArrayList();
        CapabilityProvider types = CapabilityProvider.getInstance();
        if (types.isEnabled("bug")) {
            categories.add(new BugReportType().createBugCategory(getAppContext()));
        }
        if (types.isEnabled("feedback")) {
            categories.add(new FeedbackReportType().createFeedbackCategory(getAppContext()));
        }
        if (types.isEnabled("ask a question")) {
            categories.add(new QuestionReportType().createQuestionCategory(getAppContext()));
        }
        return categories;
    }
}
