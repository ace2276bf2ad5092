/*
 * Runnable that hands a fixed batch of log files, with the credentials captured at construction,
 * to the uploader that the LogsSyncManager holds at the moment the task runs.
 */
package app.logs;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

import logging.SdkLogger;

public final class LogSyncTask implements Runnable {
    public final File[] logFiles;
    public final String secret;
    public final LogsSyncManager uploadRequest;
    public final String userName;
    public final String appToken;

    public LogSyncTask(LogsSyncManager uploadRequest, File[] logFiles, String secret, String userName, String appToken) {
        this.uploadRequest = uploadRequest;
        this.secret = secret;
        this.userName = userName;
        this.appToken = appToken;
        this.logFiles = logFiles;
    }

    @Override
    public final void run() {
        // The uploader is read when the task runs, not when it is built, so a task that runs while
        // that field is still null sends nothing.
        LogUploader requestBuilder = this.uploadRequest.uploader;
        if (requestBuilder != null) {
            try {
                List<File> fileList = Arrays.asList(this.logFiles);
                requestBuilder.uploadLogs(this.secret, this.userName, this.appToken, fileList);
            } catch (UnsupportedEncodingException e) {
                // An encoding failure is logged as a warning rather than rethrown, so the thread
                // running this task does not see it.
                SdkLogger.w("IBG-Core", "error while syncing logs", e);
            }
        }
    }
}
