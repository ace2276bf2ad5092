/*
 * Lists the calls a chat screen accepts beyond ActivityHost: loading, empty and error states,
 * input clearing, message display, scrolling, attachment preview, and send or retry clicks.
 */
package app.chat.ui;

import android.net.Uri;

import java.util.List;

import ui2.ActivityHost;

public interface ChatView extends ActivityHost {

    void hideLoading();

    void showLoading();

    void showEmptyState();

    void showError();

    void clearInput();

    void showMessages(List messages);

    void scrollToBottom();

    void showAttachment(Uri attachmentUri, String attachmentType);

    void onSendClicked();

    void onRetryClicked();
}
