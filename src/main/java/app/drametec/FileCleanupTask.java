/*
 * Walks the files listed in the "vusf" storage directory and encrypts each one that
 * FileExclusionCheck does not already report as encrypted, so no file is encrypted twice by this
 * pass.
 */
package app.drametec;

import app.api.AppContext;
import app.ui.text.AppStateChecker;
import anr.report.FileExclusionCheck;
import anr.report.FileUtils;

import java.io.File;
import java.util.List;

public final class FileCleanupTask implements Runnable {
    @Override
    public final void run() {
        File vusfDir = ViewUtils.getVusfDir(AppContext.getAppContext());
        List listFilesAsList = FileUtils.listFilesAsList(vusfDir);
        // Encrypt every file that is not encrypted yet
        for (Object obj : listFilesAsList) {
            if (!FileExclusionCheck.isEncrypted(((File) obj).getPath())) {
                AppStateChecker.encrypt(((File) obj).getPath());
            }
        }
    }
}
