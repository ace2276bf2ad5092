package app.drametec;

import android.graphics.Bitmap;

import anr.report.TerminationMigrator;
import touch.ViewEventReporter;

/**
 * Reports the step of an icon-only tab once its icon is drawn (ButtonTabListener): the tab has
 * no text or description to name it by, so it is "a button".
 */
public final class ScreenshotCaptureCallback implements TerminationMigrator {
    public final ViewHierarchyCollector collector;
    public final ViewEventReporter reporter;
    public final UserStepsRecorder recorder;

    public ScreenshotCaptureCallback(ViewHierarchyCollector collector, ViewEventReporter reporter, UserStepsRecorder recorder) {
        this.collector = collector;
        this.reporter = reporter;
        this.recorder = recorder;
    }

    @Override
    public void handleBitmap(Bitmap bitmap) {
        collector.cache.viewDescription = "a button";
        reporter.report(recorder, collector.cache);
    }
}
