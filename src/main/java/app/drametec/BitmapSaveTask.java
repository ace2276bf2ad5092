/*
 * Hands a user step's bitmap off to be saved on a background executor. run logs the step name,
 * gets a target directory from the activity, builds a file name from the step name, and submits a
 * job that carries the bitmap, the directory, the file name and a callback built around this task,
 * so the file is not written on the calling thread.
 */
package app.drametec;

import android.app.Activity;
import android.graphics.Bitmap;

import firebase.instanceid.s0_2;

import java.io.File;

import app.threads.BackgroundExecutor;
import unnamed.BuilderHelpers;

public final class BitmapSaveTask implements Runnable {
    public final EventReporter manager;
    public final UserStepsRecorder step;
    public final Bitmap bitmap;
    public final Activity activity;

    public BitmapSaveTask(EventReporter manager, UserStepsRecorder step, Bitmap bitmap, Activity activity) {
        this.manager = manager;
        this.step = step;
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public final void run() {
        StringBuilder sb = BuilderHelpers.newBuilderWith("Saving bitmap for user step step");
        UserStepsRecorder stepCpy = this.step;
        String stepName = stepCpy.name;
        sb.append(stepName);
        String message = sb.toString();
        logging.InstabugLog.d("IBG-Core", message);
        Bitmap bitmapCpy = this.bitmap;
        Activity activityCpy = this.activity;
        File vusfDirectory = ViewUtils.getVusfDir(activityCpy);
        StringBuilder sb2 = BuilderHelpers.newBuilderWith("step");
        String stepName2 = stepCpy.name;
        sb2.append(stepName2);
        // The file name is the literal "step" followed by the step name, so a step named "login"
        // gives "steplogin".
        String fileName = sb2.toString();
        s0_2 callback = new s0_2(this);
        BackgroundExecutor.submit(new com.instabug.library.util.a_2(bitmapCpy, callback, vusfDirectory, fileName));
    }
}
