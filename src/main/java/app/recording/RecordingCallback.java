/*
 * View contract the controller drives: supplies text and payload, hides notifications, receives
 * text and data.
 */
package app.recording;

import chat.Payload;

import ui2.ActivityHost;

public interface RecordingCallback extends ActivityHost {
    Payload getPayload();

    String getText();

    void hideNotification();

    void onDataReady(String str, Payload payload);

    void onText(String str);
}
