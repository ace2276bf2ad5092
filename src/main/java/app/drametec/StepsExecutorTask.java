package app.drametec;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import anr.report.FileUtils;
import app.api.AppContext;

/**
 * Work of the visual user steps on their own executor ("steps-executor"). Kind 0, when the session
 * finishes (SessionStateListener): the steps' screenshots in the vusf folder are deleted, and
 * those that could not be go to VisualStepsCleanupConsumer.
 */
public final class StepsExecutorTask implements Runnable {
    public final Object owner;
    public final int kind;

    public StepsExecutorTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = AppContext.getAppContext();
        if (kind != 0 || context == null) {
            return;
        }
        List<File> left = new ArrayList<>();
        for (File file : FileUtils.listFilesAsList(ViewUtils.getVusfDir(context))) {
            if (!file.delete()) {
                left.add(file);
            }
        }
        new VisualStepsCleanupConsumer().accept(left);
    }
}
