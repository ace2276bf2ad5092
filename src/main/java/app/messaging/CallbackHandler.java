/*
 * Serves both as a task continuation and as a crash attachment callback, with a kind and two
 * untyped slots, subject and extra, filled by each constructor. In then(), kind 0 treats subject
 * as a ProgressConfig and extra as a Bundle. When the prior task returned a bundle holding
 * "google.messenger", it resends the request and returns a task chained to that send. Other kinds
 * look up or start a per-token request in FirebaseMessaging's OngoingRequests, so concurrent
 * callers share one task. onSuccess marks the Crash in subject ready for upload, both in the
 * database and on disk. resetSession sends a read receipt for the ChatMessage in subject.
 */
package app.messaging;

import android.content.ContentValues;
import android.os.Bundle;
import android.util.Log;

import chats.ChatManager;
import chats.events.MessageEventHandler;
import chats.model.ChatMessage;
import chat.ReadReceipt;
import chats.ui.ChatsController;

import com.google.firebase.messaging.FirebaseMessaging;

import core.OngoingRequests;
import core.RequestRemover;
import core.RpcResultExtractor;
import core.SenderIdResolver;
import firebase.instanceid.SubscriptionStore;

import crash.attachments.AttachmentProcessor;
import crash.db.AttachmentLoader;
import crash.io.CrashSerializer;
import crash.models.Crash;

import events.AppEventBus;
import kotlin.Lazy;
import kotlin.LazyKt;
import listeners.ResetSessionRequestListener;

import org.json.JSONException;

import app.startup.LifecycleTrackerFactory;
import app.startup.StartupStepFactory;

import tasks.CompletableTask;
import tasks.Continuation;
import tasks.ContinuationListener;
import tasks.PendingTask;

import app.api.ActivityTracker;

public final class CallbackHandler implements Continuation, AttachmentProcessor.ResultCallback {

    public final Object subject;
    public final Object extra;
    public final int kind;

    /**
     * Kind 2: subject holds the chat message and extra holds the event handler. resetSession()
     * reads both.
     */
    public CallbackHandler(MessageEventHandler eventHandler, ChatMessage chatMessage){
        this.kind = 2;
        this.subject = chatMessage;
        this.extra = eventHandler;
    }

    /**
     * Sends a read receipt built from the message's chat number and message id plus a current
     * timestamp. It then refreshes the chats controller only if one exists, and marks the
     * ActivityTracker inactive before calling update().
     */
    public final void resetSession(){
        ChatManager chatManager = ChatManager.getInstance();
        chatManager.getClass();
        ReadReceipt chatReadEvent = new ReadReceipt();
        chatReadEvent.chatNumber = ((ChatMessage) this.subject).chatNumber;
        chatReadEvent.messageId = ((ChatMessage) this.subject).messageId;
        chatReadEvent.readAt = androidx.appcompat.widget.p_2.d();
        ChatManager.sendReadReceipt(chatReadEvent);
        if (ChatsController.getInstance() != null) {
            ChatsController.getInstance().refresh();
        }
        ((MessageEventHandler) this.extra).getClass();
        ActivityTracker.getInstance().active = false;
        ActivityTracker.getInstance().update();
    }

    /**
     * Kind 4 stores lazy holders for the two factories, which are created on first access. It also
     * registers a ResetSessionRequestListener bound to this handler on the app event bus, so the
     * bus keeps a reference to this object.
     */
    public CallbackHandler(){
        this.kind = 4;
        LifecycleTrackerFactory lifecycleTrackerFactory= LifecycleTrackerFactory.instance;
        Lazy lazyValue = LazyKt.lazy(lifecycleTrackerFactory);
        this.subject=lazyValue;
        StartupStepFactory startupStepFactory = StartupStepFactory.instance;
        Lazy lazyValue1 = LazyKt.lazy(startupStepFactory);
        this.extra=lazyValue1;
        AppEventBus eventBus = AppEventBus.getInstance();
        ResetSessionRequestListener resetSessionRequestListener = new ResetSessionRequestListener(this);
        eventBus.register(resetSessionRequestListener);
    }

    /**
     * General constructor. For then(), kind 0 expects a ProgressConfig and a Bundle; any other
     * kind expects FirebaseMessaging and a token string.
     */
    public CallbackHandler(int i, Object subject, Object extra){
        this.kind =i;
        this.extra=extra;
        this.subject=subject;
    }


    // AttachmentProcessor.ResultCallback methods

    @Override
    public void onFailure(Object o) {
        // Failures are ignored; the crash state is left unchanged.
        Crash crash = (Crash) o;
    }


    @Override
    public void onSuccess(Object o) {
        // The Boolean result is not consulted; any success moves the crash to
        // ATTACHMENTS_READY_TO_BE_UPLOADED.
        Boolean attachmentSuccess = (Boolean) o;
        ((Crash) this.subject).crashState = Crash.CrashState.ATTACHMENTS_READY_TO_BE_UPLOADED;
        ContentValues values = new ContentValues();
        values.put("crash_state", Crash.CrashState.ATTACHMENTS_READY_TO_BE_UPLOADED.name());

        // The database row is updated only when the crash has an id, while the in-memory state
        // above is set either way.
        if (((Crash) this.subject).id != null) {
            AttachmentLoader.update(((Crash) this.subject).id, values);
        }

        // A JSONException from serialization is swallowed, so the stored file can lag behind the
        // state set above.
        try {
            CrashSerializer.write((Crash) this.subject);
        } catch (JSONException e) {
        }
    }



    @Override
    public Object then(PendingTask task){
        switch(this.kind){
            case 0:
                ProgressConfig pc = (ProgressConfig) this.subject;
                Bundle bundle = (Bundle)this.extra;
                pc.getClass();
                if(task.isSuccessful()){
                    Bundle result = (Bundle) task.getResult();
                    // A second request is sent only when the previous task succeeded with a bundle
                    // containing "google.messenger". Otherwise the original task is returned
                    // unchanged.
                    if(result != null && result.containsKey("google.messenger")){
                        CompletableTask cont = pc.sendRequest(bundle);
                        cont.getClass();
                        CompletableTask futInner = new CompletableTask();
                        // The ContinuationListener forwards cont's outcome into futInner. It is
                        // added before flush() so that it takes part in the dispatch.
                        cont.listeners.add(new ContinuationListener(futInner));
                        cont.flush();
                        return futInner;
                    }
                }
                return task;
            default:
                FirebaseMessaging messaging = (FirebaseMessaging) this.subject;
                String token =(String)this.extra;
                OngoingRequests topicsSubscriber = messaging.f;
                PendingTask cont;

                // Under the subscriber's lock, a token with an in-flight request reuses that task.
                // Otherwise a new task is built and stored, so concurrent callers with the same
                // token join one request.
                synchronized(topicsSubscriber){
                    cont = (PendingTask) topicsSubscriber.requests.getOrDefault(token, null);
                    if (cont != null) {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            String s = String.valueOf(token);
                            Log.d("FirebaseMessaging", s.length() != 0 ? "Joining ongoing request for: ".concat(s) : new String("Joining ongoing request for: "));
                        }
                    }else {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            String s = String.valueOf(token);
                            Log.d("FirebaseMessaging", s.length() != 0 ? "Making new request for: ".concat(s) : new String("Making new request for: "));
                        }

                        SubscriptionStore subscriptionOp = messaging.e;
                        // The previous task's result is sent together with the resolved sender id,
                        // the scope "*" and an empty bundle.
                        String s1 = (String) task.getResult();
                        String s = SenderIdResolver.resolve(subscriptionOp.app);
                        Bundle data = new Bundle();

                        // The RPC result is extracted inline. RequestRemover then runs on the
                        // subscriber's executor and removes the token from the map once the
                        // request finishes, so a later call starts a fresh request.
                        cont = subscriptionOp.send(s1, s, "*", data).continueWith(Runnable::run, new RpcResultExtractor(subscriptionOp)).continueWithTask(topicsSubscriber.executor, new RequestRemover(topicsSubscriber, token));
                        topicsSubscriber.requests.put(token, cont);
                    }
                }
                return cont;
        }
    }
}
