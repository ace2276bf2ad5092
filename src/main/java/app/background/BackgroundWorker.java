/*
 * Uploads a chat message's attachment files one by one, each as a multipart POST to that message's
 * attachments endpoint, and takes each attachment off the message once the backend answers 200.
 * The message is marked sent only after every attachment has been uploaded. A non-200 answer or an
 * I/O error stops the loop and leaves the message's state and its remaining attachments as they
 * were, while a path that is not a regular file throws.
 */
package app.background;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

import chat.Attachment;
import chat.ClipsSelectionState;
import logging.InstabugLog;
import network.FilePart;
import network.HttpRequest;

/**
 * Uploads the files of a chat message the backend has taken (app.diagnostics2.MessageEventListener):
 * each to its message, then the message counts as sent.
 */
public final class BackgroundWorker {
    private BackgroundWorker() {
    }

    public static void uploadAttachments(ClipsSelectionState message) throws JSONException, FileNotFoundException {
        // Iterating a copy lets the loop remove each uploaded attachment from the message's own
        // list without disturbing the iteration.
        for (Attachment attachment : new ArrayList<>(message.attachments)) {
            File file = new File(String.valueOf(attachment.uri.getPath()));
            if (!file.isFile()) {
                throw new FileNotFoundException(attachment.uri.toString());
            }
            HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.endpoint = "/chats/" + message.chatId + "/messages/" + message.messageId + "/attachments";
            builder.method = "POST";
            builder.filePart = new FilePart("file", file.getName(), file.getAbsolutePath(), "application/octet-stream");
            try {
                RequestResponse response = new NetworkManager().perform(NetworkManager.REQUEST_MULTIPART, new HttpRequest(builder));
                if (response.getResponseCode() != 200) {
                    InstabugLog.e("IBG-BR", "Uploading " + file.getName() + " failed: " + response.getResponseCode());
                    // Returning here skips the state change below, so the message keeps only the
                    // attachments that were not yet sent.
                    return;
                }
            } catch (IOException e) {
                InstabugLog.e("IBG-BR", "Uploading " + file.getName() + " failed", e);
                return;
            }
            message.attachments.remove(attachment);
        }
        message.state = ClipsSelectionState.STATE_SENT;
    }
}
