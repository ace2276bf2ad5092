/*
 * Presenter contract for forwarding text, dismissing, and cancelling the recording notification.
 */
package app.recording;

import ui2.Presenter;

public interface RecordingController extends Presenter {
    void cancelNotification();

    void dismiss();

    void handleText(String str);
}
