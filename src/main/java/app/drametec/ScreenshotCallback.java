package app.drametec;

import android.graphics.Bitmap;
import android.view.View;

import anr.report.TerminationMigrator;
import touch.ViewEventReporter;

/**
 * Reports the step of a touched view once its drawable is drawn (ViewHierarchyCollector
 * .captureScreenshot): named by its content description when it has one.
 */
public final class ScreenshotCallback implements TerminationMigrator {
    public final ViewHierarchyCollector collector;
    public final ViewEventReporter reporter;
    public final UserStepsRecorder step;
    public final View view;

    public ScreenshotCallback(ViewHierarchyCollector collector, ViewEventReporter reporter, UserStepsRecorder step, View view) {
        this.collector = collector;
        this.reporter = reporter;
        this.step = step;
        this.view = view;
    }

    @Override
    public void handleBitmap(Bitmap bitmap) {
        collector.cache.viewDescription = ViewHierarchyCollector.hasContentDescription(view)
                ? String.format("the button \"%s\"", view.getContentDescription()) : "a button";
        reporter.report(step, collector.cache);
    }
}
