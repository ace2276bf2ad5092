/*
 * Declares what a chat screen's presenter must offer on top of Presenter: showing or hiding the
 * welcome message, clearing, refreshing and filtering messages, building attachments and outgoing
 * messages, starting or finishing a conversation, and handling activity results. Only signatures
 * are given, so behavior depends on the implementing class.
 */
package app.chat.ui;

import android.content.Intent;
import android.net.Uri;

import chat.Attachment;
import chat.ChatState;
import chat.ClipsSelectionState;

import java.util.ArrayList;

import ui2.Presenter;

public interface ChatPresenter extends Presenter {

    void onAttach();

    void hideWelcomeMessage();

    void showWelcomeMessage();

    void clearMessages();

    void refreshMessages();

    void showConversation(ClipsSelectionState chatItems);

    void finishChat();

    void removeAttachment(Attachment attachment);

    void showToast(String message);

    ChatState getChatState();

    ArrayList filterMessages(ArrayList messages);

    Attachment createAttachment(Uri selectedMediaPath, String attachmentType);

    ClipsSelectionState createMessage(String messageText, String attachmentType);

    ClipsSelectionState startConversation(String messageText, Attachment attachment);

    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
