/*
 * Wraps one target object for two uses that cast it differently: as a Job it must hold a File, and
 * as a Callback a SurveyPlugin.
 */
package app.drametec;

import callbacks.Callback;
import encryption.EncryptionState;
import app.jobs.Job;
import anr.report.FileUtils;

import com.instabug.survey.SurveyPlugin;

import java.io.File;

public final class FileListAction implements Job, Callback {
    public final Object target;

    public FileListAction(Object target) {
        this.target = target;
    }

    /**
     * A target of the wrong type fails here with a ClassCastException.
     */
    @Override
    public final Object run() {
        return FileUtils.listFilesAsList((File) this.target);
    }

    @Override
    public final void accept(Object obj) {
        SurveyPlugin.a((SurveyPlugin) this.target, (EncryptionState) obj);
    }
}
