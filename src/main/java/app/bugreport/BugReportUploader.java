/*
 * Sends a report in two phases on the calling thread. The first is a form POST that creates the
 * report; the id it returns is kept as temporaryServerToken. The second is one multipart POST for
 * each file that files(report) finds on disk. The token stays on the report, and each sent
 * attachment or screenshot is taken off it. So a call after a failure skips the first phase and
 * sends only the files that are still listed.
 */
package app.bugreport;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import app.report3.Report;
import app.report3.ReportState;
import core.model.Attachment;
import logdelegate.LoggerDelegate;
import logging.InstabugLog;
import network.FilePart;
import network.HttpRequest;
import network.NameValuePair;
import settings.ThemeManager;

/**
 * Sends a written bug report to the SDK backend: first the report itself (POST /bugs, form
 * fields), whose answer is the report's token, then each of its files (the invocation's
 * screenshot and the attachments, such as the view hierarchy zip) to /bugs/TOKEN/attachments,
 * one multipart request each. The report's state follows: ATTACHMENTS_READY_TO_BE_UPLOADED once
 * the report is in, NOT_AVAILABLE once all its files are.
 */
public final class BugReportUploader {
    /**
     * perform returns each answer directly, so every request ends before the next one starts.
     */
    public static NetworkManager networkManager = new NetworkManager();

    private BugReportUploader() {
    }

    /** Runs on the calling thread; true when the report and all its files reached the backend. */
    public static boolean upload(Report report) {
        try {
            // A token means an earlier call already got the report itself accepted, and only its
            // files are left to send.
            if (report.temporaryServerToken == null) {
                HttpRequest.Builder builder = new HttpRequest.Builder();
                builder.endpoint = "/bugs";
                builder.method = "POST";
                builder.addParameter(new NameValuePair<>("app_token", ThemeManager.getAppToken()));
                builder.addParameter(new NameValuePair<>("title", report.message == null ? "" : report.message));
                builder.addParameter(new NameValuePair<>("type", report.type == null ? "bug" : report.type));
                builder.addParameter(new NameValuePair<>("tags", new JSONArray(report.tags).toString()));
                builder.addParameter(new NameValuePair<>("categories", report.categoriesJson().toString()));
                // The count comes from the same list the second phase sends, so it includes the
                // screenshot and the log file whenever they exist on disk.
                builder.addParameter(new NameValuePair<>("attachments_count", files(report).size()));
                if (report.viewHierarchy != null) {
                    builder.addParameter(new NameValuePair<>("view_hierarchy", report.viewHierarchy));
                }
                RequestResponse response = networkManager.perform(NetworkManager.REQUEST_NORMAL, new HttpRequest(builder));
                // Failing here, before the token is set, means the next call starts again with the
                // report POST.
                if (response.getResponseCode() != 200 || !(response.getResponseBody() instanceof String)) {
                    InstabugLog.e("IBG-BR", "Sending the bug report failed: " + response.getResponseCode());
                    return false;
                }
                // The answer's "id" names the report in each attachment URL. A body without that
                // field throws JSONException, which is caught below and returns false.
                report.temporaryServerToken = new JSONObject((String) response.getResponseBody()).getString("id");
                report.bugState = ReportState.ATTACHMENTS_READY_TO_BE_UPLOADED;
            }
            // files(report) builds a new list, so removing sent files from report.attachments
            // inside this loop leaves the iteration intact.
            for (Attachment file : files(report)) {
                HttpRequest.Builder builder = new HttpRequest.Builder();
                builder.endpoint = "/bugs/" + report.temporaryServerToken + "/attachments";
                builder.method = "POST";
                builder.addParameter(new NameValuePair<>("app_token", ThemeManager.getAppToken()));
                builder.addParameter(new NameValuePair<>("type", file.type == null ? "attachment" : file.type.name()));
                builder.filePart = new FilePart("file", file.name, file.localPath, "application/octet-stream");
                RequestResponse response = networkManager.perform(NetworkManager.REQUEST_MULTIPART, new HttpRequest(builder));
                // Stopping at the first failed file keeps it and everything after it for a later
                // call, while the attachments and screenshot sent before it are already off the
                // report.
                if (response.getResponseCode() != 200) {
                    InstabugLog.e("IBG-BR", "Uploading " + file.name + " failed: " + response.getResponseCode());
                    return false;
                }
                report.attachments.remove(file);
                // The screenshot is not in report.attachments, so the report drops it by clearing
                // attachmentPath when the sent path matches.
                if (file.localPath.equals(report.attachmentPath)) {
                    report.attachmentPath = null;
                }
            }
            report.bugState = ReportState.NOT_AVAILABLE;
            InstabugLog.d("IBG-BR", "Bug report " + report.temporaryServerToken + " sent");
            return true;
        } catch (IOException | JSONException e) {
            InstabugLog.e("IBG-BR", "Sending the bug report failed", e);
            return false;
        }
    }

    /**
     * The report's files that are still on the device: the invocation's screenshot first, the
     * SDK's log file (LOGS) last.
     */
    private static List<Attachment> files(Report report) {
        List<Attachment> files = new ArrayList<>();
        // A null path, or one that is no longer a regular file, is skipped, for example an
        // attachment deleted after it was added.
        if (report.attachmentPath != null && new File(report.attachmentPath).isFile()) {
            Attachment screenshot = new Attachment();
            screenshot.name = new File(report.attachmentPath).getName();
            screenshot.localPath = report.attachmentPath;
            screenshot.type = Attachment.AttachmentType.ATTACHMENT_FILE;
            files.add(screenshot);
        }
        for (Attachment attachment : report.attachments) {
            if (attachment.localPath != null && new File(attachment.localPath).isFile()) {
                files.add(attachment);
            }
        }
        // The log file comes from InstabugLog's delegate when one is set, and it goes last, after
        // the attachments.
        LoggerDelegate log = InstabugLog.delegate;
        if (log != null && log.file.isFile()) {
            Attachment logs = new Attachment();
            logs.name = log.file.getName();
            logs.localPath = log.file.getPath();
            logs.type = Attachment.AttachmentType.LOGS;
            files.add(logs);
        }
        return files;
    }
}
