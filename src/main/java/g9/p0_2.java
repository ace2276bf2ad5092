package g9;

import android.app.Activity;
import android.graphics.Bitmap;

import app.chat.ui.RunnableTask;
import app.drametec.BitmapSaveTask;
import app.drametec.EventReporter;
import app.drametec.UserStepsRecorder;
import app.threads.BackgroundExecutor;
import logging.InstabugLog;

/**
 * The capture callback of app.chat.ui.RunnableTask's activity kind (a visual user step's
 * screenshot, ri.e_2; the task holds the EventReporter, the activity and the step): the
 * screenshot taken is saved off the main thread (BitmapSaveTask), or why there is none is logged.
 */
public final class p0_2 {
    public final RunnableTask task;

    public p0_2(RunnableTask task) {
        this.task = task;
    }

    public void onCapture(Bitmap bitmap) {
        UserStepsRecorder step = (UserStepsRecorder) task.extra;
        step.stopped = false;
        BackgroundExecutor.execute(new BitmapSaveTask((EventReporter) task.holder, step, bitmap, (Activity) task.value));
    }

    public void onError(Throwable error) {
        ((UserStepsRecorder) task.extra).stopped = false;
        InstabugLog.e("IBG-Core", "capturing VisualUserStep failed error: " + error.getMessage(), error);
    }
}
