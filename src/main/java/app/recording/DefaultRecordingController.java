/*
 * Presenter that reaches its RecordingCallback view only through the WeakReference kept by
 * WeakPresenter, and does nothing when the view has been collected. Before passing text or data to
 * the view, it asks the view to hide its notification whenever PendingQueue.pending() is
 * non-empty. dispatchEvent turns event codes into these same view calls. cancelNotification and
 * dismiss act on global services instead of the view.
 */
package app.recording;

import android.app.NotificationManager;
import android.content.Context;

import app.api.AppContext;
import app.api.SubmitCallback;

import app.ui3.ReportHandler;

import chat.Payload;

import queue.PendingQueue;

import java.lang.ref.WeakReference;

import notification.NotificationHelper;

import reportconfig.ReportSettings;

import ui2.WeakPresenter;

public final class DefaultRecordingController extends WeakPresenter implements RecordingController {
    @Override // app.recording.RecordingController
    public final void handleText(String str) {
        onText(str);
    }

    @Override // app.recording.RecordingController
    public final void cancelNotification() {
        // The getClass call has no use except failing with NullPointerException if getInstance
        // returns null.
        NotificationHelper instance = NotificationHelper.getInstance();
        Context context = AppContext.get();
        instance.getClass();
        // "notification" is Context.NOTIFICATION_SERVICE, and only the untagged notification with
        // id 0 is cancelled.
        if (context != null) {
            ((NotificationManager) context.getSystemService("notification")).cancel(0);
        }
    }

    /**
     * Code 160 hides the notification only when entries are pending and then returns. Without
     * pending entries it falls through, matches neither 161 nor 164, and does nothing. Code 161
     * resends the view's current text through onText. Code 164 needs both text and payload. Other
     * codes are ignored.
     */
    public final void dispatchEvent(int i) {
        RecordingCallback recordingCallback = null;
        boolean z = false;
        if (i == 160) {
            if (PendingQueue.pending().size() > 0) {
                z = true;
            }
            if (z) {
                WeakReference weakReference = (WeakReference) this.viewRef;
                if (weakReference != null) {
                    recordingCallback = (RecordingCallback) weakReference.get();
                } else {
                    recordingCallback = null;
                }
                if (recordingCallback != null) {
                    recordingCallback.hideNotification();
                    return;
                }
                return;
            }
        }
        if (i == 161) {
            WeakReference weakReference2 = (WeakReference) this.viewRef;
            RecordingCallback recordingCallback2 = weakReference2 != null ? (RecordingCallback) weakReference2.get() : null;
            if (recordingCallback2 != null && recordingCallback2.getText() != null) {
                onText(recordingCallback2.getText());
            }
        } else if (i == 164) {
            WeakReference weakReference3 = (WeakReference) this.viewRef;
            RecordingCallback recordingCallback3 = weakReference3 != null ? (RecordingCallback) weakReference3.get() : null;
            // Text and payload are read before the view is fetched again, and a collected view at
            // that point leaves them unused.
            if (recordingCallback3 != null && recordingCallback3.getText() != null && recordingCallback3.getPayload() != null) {
                String text = recordingCallback3.getText();
                Payload payload = recordingCallback3.getPayload();
                WeakReference weakReference4 = (WeakReference) this.viewRef;
                if (weakReference4 != null) {
                    recordingCallback = (RecordingCallback) weakReference4.get();
                }
                if (PendingQueue.pending().size() > 0) {
                    z = true;
                }
                // The notification is hidden before onDataReady, so the view gets the data after
                // the hide. This matches the order used in onText.
                if (z && recordingCallback != null) {
                    recordingCallback.hideNotification();
                }
                if (recordingCallback != null) {
                    recordingCallback.onDataReady(text, payload);
                }
            }
        }
    }

    @Override // app.recording.RecordingController
    public final void dismiss() {
        ReportSettings instance = ReportSettings.getInstance();
        // The stored callback is cast to ReportHandler and given result code 2, and nothing
        // happens when no callback is set.
        SubmitCallback submitCallback = instance.dismissCallback;
        if (submitCallback != null) {
            ((ReportHandler) submitCallback).onResult(2);
        }
    }

    /**
     * Used by handleText and by event 161. The view's notification is hidden first only if the
     * pending queue has entries, for example hidden with one entry and left alone with zero.
     */
    public final void onText(String str) {
        RecordingCallback recordingCallback;
        WeakReference weakReference = (WeakReference) this.viewRef;
        boolean z = false;
        if (weakReference != null) {
            recordingCallback = (RecordingCallback) weakReference.get();
        } else {
            recordingCallback = null;
        }
        if (PendingQueue.pending().size() > 0) {
            z = true;
        }
        if (z && recordingCallback != null) {
            recordingCallback.hideNotification();
        }
        if (recordingCallback != null) {
            recordingCallback.onText(str);
        }
    }

    /**
     * The view goes to WeakPresenter, whose viewRef every method here reads as a WeakReference.
     */
    public DefaultRecordingController(RecordingCallback recordingCallback) {
        super(recordingCallback);
    }
}
