package deletion;

import app.anr2.AnrReport;
import app.files.TaskCallback;
import logging.SdkLogger;
import reporting.ReportCleanup;

/**
 * Hears the deletion of an ANR's state file; the ANR's row is deleted after it, whatever the
 * file's outcome.
 */
public final class AnrDeleteCallback implements TaskCallback<Boolean> {
    public final AnrReport anr;

    public AnrDeleteCallback(AnrReport anr) {
        this.anr = anr;
    }

    @Override
    public void onResult(Boolean deleted) {
        SdkLogger.logDebug("IBG-CR", "State file of ANR " + anr.title + (deleted ? " deleted" : " not deleted"));
        ReportCleanup.deleteAnr(anr);
    }

    @Override
    public void onError(Throwable throwable) {
        SdkLogger.logError("IBG-CR", "Deleting the state file of ANR " + anr.title + " failed", throwable);
        ReportCleanup.deleteAnr(anr);
    }
}
