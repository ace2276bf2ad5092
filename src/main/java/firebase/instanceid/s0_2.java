/*
 * Logs how saving a user step's screenshot ended, naming the step from the held task: a debug line
 * with the saved Uri, or an error line with the cause.
 */
package firebase.instanceid;

import android.net.Uri;

import app.drametec.BitmapSaveTask;
import logging.InstabugLog;

/** What follows the save of a visual user step's screenshot (app.drametec.BitmapSaveTask). */
public final class s0_2 {
    public final BitmapSaveTask task;

    public s0_2(BitmapSaveTask task) {
        this.task = task;
    }

    public void onSaved(Uri uri) {
        InstabugLog.d("IBG-Core", "Saved the screenshot of user step " + task.step.name + ": " + uri);
    }

    public void onError(Throwable error) {
        InstabugLog.e("IBG-Core", "Saving the screenshot of user step " + task.step.name + " failed", error);
    }
}
