/*
 * Runnable with two jobs selected by type. Type 0 attaches a fresh ActivityReceiver and
 * ActivityHookListener to an Activity and keeps weak references to both on the ActivityHost, which
 * ActivityDispatchTask type 0 later reads to detach them. Any other type has the sender of a
 * FeatureRequestTask request the enabled features, passing JSON failures to the FeatureSet.
 */
package ma;

import android.app.Activity;

import android.content.BroadcastReceiver;

import a0.InstabugLog;

import com.instabug.library.networkv2.NetworkManager;

import callbacks.ActivityHookListener;

import callbacks.ActivityReceiver;

import java.lang.ref.Reference;

import java.lang.ref.WeakReference;

import network.HttpRequest;

import mi.FeatureRequestSender;

import mi.FeatureRequestTask;

import org.json.JSONException;

import app.surveys.db.AnnouncementDbHelper;

import w9.FeatureResponseCallback;

public final class ActivityRegisterTask implements Runnable {
    // selects which of the tasks below runs
    public final int type;
    public final Object target;
    public final Object argument;

    public ActivityRegisterTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch(type) {
            case 0:
                ActivityHost host = (ActivityHost)target;
                Activity activity = (Activity)argument;
                if (activity == null) {
                    host.getClass();
                } else {
                    Reference receiverRef = host.receiverRef;
                    // An earlier receiver is unregistered first, so running this twice on one
                    // activity doesn't leave two registrations. A failure, such as
                    // unregisterReceiver throwing because the receiver isn't registered on this
                    // activity, is logged and skipped.
                    if (receiverRef != null && receiverRef.get() != null) {
                        try {
                            activity.unregisterReceiver((BroadcastReceiver)host.receiverRef.get());
                        } catch (Exception e) {
                            AnnouncementDbHelper.logException(0, "couldn't unregister Receiver", e);
                        }
                    }

                    ActivityReceiver receiver = new ActivityReceiver(host);
                    receiver.register(activity);
                    // Held weakly so the host doesn't keep the receiver alive;
                    // ActivityDispatchTask reads this field to unregister it.
                    host.receiverRef = new WeakReference(receiver);
                }

                if (activity != null) {
                    // Unlike the receiver, any earlier hook listener is not unregistered here; its
                    // reference is simply replaced.
                    ActivityHookListener hookListener = new ActivityHookListener(host);
                    hookListener.register(activity);
                    host.hookListenerRef = new WeakReference(hookListener);
                }

                return;
            default:
                FeatureRequestTask holder = (FeatureRequestTask)target;
                HttpRequest.FeatureSet reqs = (HttpRequest.FeatureSet)argument;
                FeatureRequestSender sender = holder.sender;
                // getClass forces a NullPointerException when the task has no sender.
                sender.getClass();
                // A null FeatureSet skips everything, so no request is sent and no callback fires.
                if (reqs != null) {
                    try {
                        // lets the checked JSONException be caught below
                        if (false) {
                            throw (JSONException) null;
                        }
                        InstabugLog.logDebug("IBG-Core", "Getting enabled features for this application");
                        // Any JSONException raised in this block goes to reqs.onError and nothing
                        // is sent; otherwise FeatureResponseCallback receives both sender and reqs
                        // to handle the response.
                        HttpRequest request = FeatureRequestSender.buildRequest();
                        ((NetworkManager)sender.networkManager).doRequest("CORE", 1, request, new FeatureResponseCallback(sender, reqs));
                    } catch (JSONException e) {
                        reqs.onError(e);
                    }
                }
        }
    }
}
