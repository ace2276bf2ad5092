/*
 * Adapts several unrelated callback interfaces by casting one untyped target to whatever each
 * callback expects. The capture callbacks expect a RunnableTask, onComplete a
 * ServiceBinding.SendState, the session-sync results a List of session ids, and the first-seen
 * request a NetworkManager. The constructor fixes the target, so only the callbacks matching its
 * runtime type work on a given instance. Calling any other callback throws ClassCastException.
 */
package firebase.instanceid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import kotlin.Lazy;

import app.chat.ui.RunnableTask;
import app.drametec.BitmapSaveTask;
import app.drametec.EventReporter;
import app.drametec.UserStepsRecorder;
import app.threads.BackgroundExecutor;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.TimeUtils;

import crash.ui.Logger2;

import tasks.CompletionListener;
import tasks.PendingTask;

import model.SessionState;

import syncer.SessionSyncer;

import requests.HttpRequest;
import requests.NameValuePair;

import capture.CaptureSource;

import session.SessionStore;

import firstseen.FirstSeenResponseAdapter;

import ui.SyncPreferences;

import appinfo.AppVersion;

import sync.SessionManager;
import sync.SessionSync;

import diagnostics.DebugLog;

import unnamed.BuilderHelpers;

import java.util.List;

public final class ResponseHandler implements CompletionListener, HttpRequest.FeatureSet, CaptureSource.CaptureCallback {

    public static ResponseHandler instance;

    /**
     * Its runtime type decides which methods below can be called without a ClassCastException.
     */
    public final Object target;

    public ResponseHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public void onError(Throwable throwable) {
        ((UserStepsRecorder) ((RunnableTask) this.target).extra).stopped = false;
        Logger2.log(throwable, BuilderHelpers.newBuilderWith("capturing VisualUserStep failed error: "), "IBG-Core");
        EventReporter.handleCaptureFailure((EventReporter) ((RunnableTask) this.target).holder);
    }

    @Override
    public void onCapture(Bitmap bitmap) {
        ((UserStepsRecorder) ((RunnableTask) this.target).extra).stopped = false;
        RunnableTask runnableTask = (RunnableTask) this.target;
        EventReporter eventReporter = (EventReporter) runnableTask.holder;
        Activity activity = (Activity) runnableTask.value;
        UserStepsRecorder userStepsRecorder = (UserStepsRecorder) runnableTask.extra;
        // getClass() throws NullPointerException here if the holder is null, before any background
        // task is queued.
        eventReporter.getClass();
        // Saving the bitmap runs on BackgroundExecutor instead of the thread that delivered the
        // capture.
        BackgroundExecutor.execute(new BitmapSaveTask(eventReporter, userStepsRecorder, bitmap, activity));
    }

    @Override
    public void onComplete(PendingTask task) {
        ((ServiceBinding.SendState) this.target).callback.setResult(null);
    }

    @Override
    public void onResult(Object obj) {
        Throwable throwable = (Throwable) obj;
        // A null Throwable means no error, so nothing happens. Otherwise the syncer first gets the
        // failed id list, and only a false return from handleFailure leads to the error log.
        if (throwable != null) {
            if (!((SessionSyncer) SessionManager.sessionSyncer.getValue()).handleFailure((List) this.target, throwable)) {
                DebugLog.logError("IBG-Core", "something went wrong while syncing sessions", throwable);
            }
        }
    }

    @Override
    public void onSent(Object obj) {
        RequestResponse requestResponse = (RequestResponse) obj;
        DebugLog.log("IBG-Core", this.target + " sent successfully "
                + (requestResponse == null ? null : Integer.valueOf(requestResponse.getResponseCode())));
        SessionSyncer sessionSyncer = (SessionSyncer) SessionManager.sessionSyncer.getValue();
        // After a successful send, the syncer state's timestamp and count are both zeroed.
        sessionSyncer.state.setTimestamp(0L);
        sessionSyncer.state.setCount(0);
        SessionSync sessionSync = SessionManager.getSessionSync();
        List<String> list = (List) this.target;
        sessionSync.getClass();
        ((SessionStore) SessionSync.sessionStore.getValue()).store(SessionState.READY_FOR_SYNC, SessionState.SYNCED, list);
        SessionSync.onSessionsSynced(list);
        Lazy lazyPreferences = SessionManager.preferences;
        // The count is written only when it is not already zero, while the last sync time is
        // written on every success.
        if (((SyncPreferences) lazyPreferences.getValue()).getCount() != 0) {
            ((SyncPreferences) lazyPreferences.getValue()).setCount(0);
        }
        ((SyncPreferences) lazyPreferences.getValue()).setLastSyncTime(TimeUtils.currentTimeMillis());
        SessionManager.afterSync();
    }

    public ResponseHandler() {
        this.target = new NetworkManager();
    }

    /**
     * Sends a GET to /first_seen with the app version as a parameter. Only the no-argument
     * constructor puts a NetworkManager in target, so calling this on any other instance throws
     * ClassCastException. The response reaches the listener through FirstSeenResponseAdapter.
     */
    public void fetchFirstSeen(Context context, final FirstSeenListener firstSeenListener) {
        DebugLog.log("IBG-Core", "fetch first_seen");
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.endpoint = "/first_seen";
        builder.method = "GET";
        builder.addParameter(new NameValuePair<>("app-version", AppVersion.get(context)));
        HttpRequest httpRequest = new HttpRequest(builder);
        DebugLog.log("IBG-Core", "First seen request started: " + httpRequest.toString());
        ((NetworkManager) this.target).doRequest("CORE", 1, httpRequest, new FirstSeenResponseAdapter(firstSeenListener));
    }
}
