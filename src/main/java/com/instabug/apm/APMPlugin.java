package com.instabug.apm;

import android.content.Context;

import app.apm.network.NetworkLogCleanupTask;
import app.apm.network.NetworkLogRepository;
import app.form.PrefsStore;
import app.threads.BackgroundExecutor;
import io.reactivex.disposables.Disposable;
import logging.SdkLogger;
import plugins.SdkPlugin;
import pools.ThreadPoolProvider;
import session.tracking.SessionEnder;
import session.tracking.SessionManager;
import session.tracking.SessionStartTask;
import t5.CacheAccessor;
import x9.LatestSessionCall;
import x9.StorageHelper;
import z9.SessionRecord;

/**
 * The SDK's APM, loaded by name when the SDK is built (app.api.SdkBuildTask). When it starts it
 * deletes the network logs of earlier runs that never got a response
 * (app.apm.network.NetworkLogCleanupTask) and makes its session manager: each v3 session the core
 * starts (core event v3_session/v3_started) stores an APM session (SessionStartTask) on the
 * manager's executor, then the store is kept to its limit (recordDroppedSessions) and the newest
 * stored session becomes the running one; the core's v3_finished (the app gone to the background)
 * ends it (SessionEnder), which saves its duration. Its lock guards the start of an APM session
 * (app.messaging.BackgroundTask).
 */
public class APMPlugin extends SdkPlugin {
    public static final Object lock = new Object();
    public volatile SessionManager sessionManager;
    private volatile Disposable sessionEvents;

    @Override
    public void start(Context context) {
        BackgroundExecutor.execute(new NetworkLogCleanupTask(new NetworkLogRepository()));
        CacheAccessor cache = new CacheAccessor();
        PrefsStore prefsStore = new PrefsStore(context);
        SessionManager manager = new SessionManager(prefsStore, prefsStore, new StorageHelper(cache), cache, new SdkLogger());
        sessionManager = manager;
        sessionEvents = ThreadPoolProvider.getInstance().submit(event -> {
            if ("v3_session".equals(event.type) && "v3_started".equals(event.value)) {
                long startNanos = System.nanoTime();
                manager.executor.execute(new SessionStartTask(manager, System.currentTimeMillis()));
                manager.executor.execute(manager::recordDroppedSessions);
                manager.executor.execute(() -> {
                    synchronized (lock) {
                        if (manager.getCurrentSession() == null) {
                            manager.currentSession = (SessionRecord) cache.execute(new LatestSessionCall(startNanos), null);
                        }
                    }
                });
            } else if ("v3_session".equals(event.type) && "v3_finished".equals(event.value)) {
                manager.executor.execute(new SessionEnder(manager, 0)::end);
            }
        });
    }

    @Override
    public void pause() {
        if (sessionEvents != null) {
            sessionEvents.dispose();
            sessionEvents = null;
        }
    }
}
