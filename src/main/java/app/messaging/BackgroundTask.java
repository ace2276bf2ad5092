/*
 * Runs one of four jobs, chosen by the kind passed at construction, and casts target to the type
 * that job expects. Kind 0 drains an IpcClient's queue while its state is 2. For each request it
 * registers it as pending, schedules a 30-second RequestTimeoutTask and sends it through the
 * transport's messenger. Kind 1 empties two APM network log tables and the session cache. Kind 2
 * starts a session under APMPlugin.lock, reading the manager and params through a
 * SessionStartOperation's RequestTimeoutTask. Any other kind inserts the target list through
 * AnnouncementDbHelper.
 */
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import app.apm.network.NetworkLogRepository;
import app.apm.session.SessionParams;
import app.surveys.db.AnnouncementDbHelper;
import com.instabug.apm.APMPlugin;
import core.SessionStartOperation;
import database.DatabaseProvider;
import database.SqlDatabase;
import logging.ErrorReporter;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import locator.ServiceLocator;
import logging.LogUtil;
import ops.OperationRunner;
import prefs.PreferencesStore;
import registry.ListenerRegistry;
import session.model.Session;
import session.storage.LatestSessionQuery;
import session.storage.PreviousSessionQuery;
import session.storage.SessionCache;
import session.storage.SessionStorage;
import session.tracking.SessionManager;
import session.tracking.SessionStartListener;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(). A target of the wrong type for the kind fails with a
     * ClassCastException when run() casts it.
     */
    public final int kind;
    public final Object target;

    /**
     * Shortcut for kind 1, the job that clears cached network logs.
     */
    public BackgroundTask(NetworkLogRepository repo){
        this.kind = 1;
        this.target= repo;
    }

    public BackgroundTask(Object target, int kind){
        this.target = target;
        this.kind= kind;
    }

    /**
     * Acts only when the manager has no current session. It loads the latest stored session and
     * installs it as current. If that session is non-null, it notifies each registered
     * SessionStartListener with it and the session before it. Holding APMPlugin.lock for the whole
     * check-and-set keeps two concurrent starts from both seeing a null session.
     */
    private void startSession(){
        synchronized (APMPlugin.lock) {
            // The target chain is a SessionStartOperation, then a RequestTimeoutTask built with
            // kind 1, whose request field holds the SessionManager and whose owner field holds the
            // SessionParams.
            SessionManager sessionManager = (SessionManager) ((RequestTimeoutTask) ((SessionStartOperation) this.target).task).request;
            if (sessionManager.getCurrentSession() == null) {
                SessionStorage storageHelper = ((SessionManager) ((RequestTimeoutTask) ((SessionStartOperation) this.target).task).request).storageHelper;
                SessionParams params = (SessionParams) ((RequestTimeoutTask) ((SessionStartOperation) this.target).task).owner;
                OperationRunner bridge = storageHelper.bridge;
                // obtain the latest session from the session storage
                LatestSessionQuery task = new LatestSessionQuery(storageHelper, params);

                bridge.getClass();
                Object latestResult = null;
                // Query failures go to the runner's ErrorReporter instead of propagating.
                // latestResult then stays null, so the current session is set to null and no
                // listener is notified.
                try {
                    latestResult = task.execute();
                } catch (Exception e) {
                    ((ErrorReporter) bridge.reporter).report(e);
                }
                Session session = (Session) latestResult;

                // Synchronizing currentSession with the latest session available in the session storage
                synchronized (sessionManager) {
                    sessionManager.currentSession = session;
                }

                // Re-reads the session through the getter, so the check below sees what the
                // manager now reports rather than the local variable.
                Session currentSession = ((SessionManager) ((RequestTimeoutTask) ((SessionStartOperation) this.target).task).request).getCurrentSession();

                if (currentSession != null) {
                    SessionManager manager = ((SessionManager) ((RequestTimeoutTask) ((SessionStartOperation) this.target).task).request);

                    // remove DROPPED_SESSION_COUNT_STORE_LIMIT for the new current session
                    manager.getClass();
                    // The dropped-session count limit key is removed only when the new session's
                    // id is the string "1". apply() writes the change asynchronously.
                    if ("1".equals(currentSession.id)) {
                        PreferencesStore prefsStore = manager.prefsStore;
                        if (prefsStore != null) {
                            SharedPreferences.Editor editor = prefsStore.editor;
                            if (editor != null) {
                                editor.remove("DROPPED_SESSION_COUNT_STORE_LIMIT").apply();
                            }
                        }
                    }

                    SessionManager sessionManager1 = ((SessionManager) ((RequestTimeoutTask) ((SessionStartOperation) this.target).task).request);
                    sessionManager1.resetSyncStatus();
                    SessionStorage storageHelper1 = ((SessionManager) ((RequestTimeoutTask) ((SessionStartOperation) this.target).task).request).storageHelper;
                    String id = currentSession.id;
                    OperationRunner bridge1 = storageHelper1.bridge;
                    // Looks up the session that precedes the new one by its id. A failure is
                    // reported and leaves the result null, so listeners then receive a null
                    // previous session.
                    PreviousSessionQuery task1 = new PreviousSessionQuery(storageHelper1, id);

                    bridge1.getClass();
                    Object previousResult = null;
                    try {
                        previousResult = task1.execute();
                    } catch (Exception e1) {
                        ((ErrorReporter) bridge1.reporter).report(e1);
                    }
                    Session lastSession = (Session) previousResult;
                    ListenerRegistry registry;
                    // Creates the shared registry on first use and publishes it under the
                    // ServiceLocator class lock, so concurrent callers end up with the same
                    // instance.
                    synchronized (ServiceLocator.class) {
                        registry = ServiceLocator.sessionListenerRegistry;
                        if (registry == null) {
                            registry = new ListenerRegistry();
                        }
                        ServiceLocator.sessionListenerRegistry = registry;
                    }
                    // Listeners are called through a read-only view of the set, in its iteration
                    // order, while APMPlugin.lock is still held.
                    Iterator it = Collections.unmodifiableCollection((Set) registry.listeners).iterator();
                    while (it.hasNext()) {
                        SessionStartListener sessionStartListener = (SessionStartListener) it.next();

                        // dispatching onNewSessionStarted
                        sessionStartListener.onNewSessionStarted(currentSession, lastSession);
                    }
                }
            } else {
                ((SessionManager) ((RequestTimeoutTask) ((SessionStartOperation) this.target).task).request).logger.getClass();
                // Reached when a session is already current. Nothing changes; the attempt is only
                // logged.
                LogUtil.log("Attempted to start session while another session is already running. Skipping..");
            }
        }
    }


    @Override
    public void run(){
        switch (this.kind){
            case 0:
                IpcClient ipc = (IpcClient) this.target;
                // Each pass moves one request from the queue into pending under the client's lock,
                // then builds and sends the message outside it. The loop ends when the state is no
                // longer 2, or after processQueue() once the queue is empty. It exits only by
                // return, so control never falls into case 1.
                while(true){
                    BaseRequest req;
                    synchronized(ipc){
                        if(ipc.state != 2){
                            return;
                        }
                        if(ipc.queue.isEmpty()){
                            ipc.processQueue();
                            return;
                        }
                        req = (BaseRequest)ipc.queue.poll();
                        // The request goes into pending by id before the timeout is scheduled and
                        // the message is sent. A reply or the RequestTimeoutTask can therefore
                        // find it, and the timeout fails it only if it is still pending after 30
                        // seconds.
                        ipc.pending.put(req.id, req);
                        ipc.bridge.executor.schedule(new RequestTimeoutTask(ipc, req), 30L, TimeUnit.SECONDS);
                    }
                    if (Log.isLoggable("MessengerIpcClient", 3)) {
                        String s = String.valueOf(req);
                        Log.d("MessengerIpcClient", (new StringBuilder(8 + s.length())).append("Sending ").append(s).toString());
                    }

                    Context context = ipc.bridge.context;
                    Messenger messengerreply = ipc.replyTo;
                    Message m = Message.obtain();
                    // what carries the request kind (1 for DataRequest, 2 for OneWayRequest), arg1
                    // carries the id used to match the reply, and replyTo is the messenger that
                    // receives responses.
                    m.what = req.kind;
                    m.arg1 = req.id;
                    m.replyTo = messengerreply;
                    Bundle bundledata = new Bundle();
                    // The payload wraps the one-way flag, the caller's package name and the
                    // request's own bundle under "data".
                    bundledata.putBoolean("oneWay", req.isOneWay());
                    bundledata.putString("pkg", context.getPackageName());
                    bundledata.putBundle("data", req.data);
                    m.setData(bundledata);


                    try {
                        RtlUtils transport = ipc.transport;
                        // Prefers the direct messenger and falls back to the compat one. If both
                        // are null, the IllegalStateException is not caught by the RemoteException
                        // handler and escapes run().
                        if (transport.messenger != null) {
                            transport.messenger.send(m);
                        } else if (transport.compatMessenger != null) {
                            transport.compatMessenger.messenger.send(m);
                        } else {
                            throw new IllegalStateException("Both messengers are null");
                        }
                    } catch (RemoteException e) {
                        // A RemoteException fails the client with code 2 and the exception
                        // message. The loop then continues and re-checks the state on its next
                        // pass.
                        ipc.fail(2, e.getMessage());
                    }
                }
            case 1:
                NetworkLogRepository repo = (NetworkLogRepository) this.target;
                repo.store.log("Clearing cached APM network logs");

                // Each table is cleared only when its provider exists; a missing provider is
                // skipped without error.
                DatabaseProvider prov = repo.mapper.provider;
                if (prov != null) {
                    SqlDatabase db = prov.openDatabase();
                    db.execSQL("delete from apm_network_log");
                    synchronized (db){}
                }

                DatabaseProvider danglingProv = (DatabaseProvider) repo.logger.provider;
                if(danglingProv != null){
                    SqlDatabase db = danglingProv.openDatabase();
                    db.execSQL("delete from dangling_apm_network_log");
                    synchronized (db){}
                }

                // The in-memory cache is cleared last, and only when it is set.
                SessionCache cache = repo.config;
                if(cache != null){
                    cache.clear();
                }
                return;
            case 2:
                startSession();
                return;
            default:
                // Any kind other than 0, 1 or 2 treats the target as a list of announcements.
                List announcements = (List) this.target;
                AnnouncementDbHelper.insertAll(announcements);
                return;
        }
    }
}
