package deletion;

import app.files.TaskCallback;
import crashdata.AttachmentLoader;
import crashreport.Crash;
import logging.SdkLogger;

/**
 * Hears the deletion of a crash's state file; the crash's attachments are deleted after it,
 * whatever the file's outcome.
 */
public final class CrashDeleteCallback implements TaskCallback<Boolean> {
    public final Crash crash;

    public CrashDeleteCallback(Crash crash) {
        this.crash = crash;
    }

    @Override
    public void onResult(Boolean deleted) {
        SdkLogger.logDebug("IBG-CR", "State file of crash " + crash.id + (deleted ? " deleted" : " not deleted"));
        if (crash.id != null) {
            AttachmentLoader.deleteAttachmentsByCrashId(crash.id);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        SdkLogger.logError("IBG-CR", "Deleting the state file of crash " + crash.id + " failed", throwable);
        if (crash.id != null) {
            AttachmentLoader.deleteAttachmentsByCrashId(crash.id);
        }
    }
}
