/*
 * Builds an Owner from the injected collaborators plus one InstanceIdStore shared across the
 * process through a static weak reference. call() looks that reference up under the
 * InstanceIdStore class lock. When no store is held, it creates one backed by a SharedPreferences
 * file and caches it. It then hands that store and the other collaborators to a new Owner. Only a
 * weak reference is kept, so the store can be collected once nothing uses it, and the next call
 * rebuilds it from the preferences file.
 */
package firebase.instanceid;

import timing.Clock;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * A Callable whose result is always a fresh Owner, returned as Object because the raw Callable
 * type is used.
 */
public final class InstanceIdLoader implements Callable {

    public final Context context;
    public final FirebaseMessaging firebaseMessaging;
    public final TokenStore tokenStore;
    public final Clock clock;
    public final SubscriptionStore subscriptionStore;
    public final ScheduledExecutorService scheduledExecutorService;

    public InstanceIdLoader(Context context, Clock clock, FirebaseMessaging firebaseMessaging, SubscriptionStore subscriptionStore, TokenStore tokenStore, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.context = context;
        this.scheduledExecutorService = scheduledThreadPoolExecutor;
        this.firebaseMessaging = firebaseMessaging;
        this.clock = clock;
        this.tokenStore = tokenStore;
        this.subscriptionStore = subscriptionStore;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledExecutorService scheduledExecutorService = this.scheduledExecutorService;
        FirebaseMessaging firebaseMessaging = this.firebaseMessaging;
        Clock clock = this.clock;
        TokenStore tokenStore = this.tokenStore;
        SubscriptionStore subscriptionStore = this.subscriptionStore;
        InstanceIdStore store;
        // Locking on the class makes the check-then-create step atomic, so concurrent calls cannot
        // build two stores and overwrite each other's cached reference.
        synchronized (InstanceIdStore.class) {
            // Reuse the shared store while it is still referenced
            Reference reference = InstanceIdStore.instanceReference;
            if (reference != null) {
                store = (InstanceIdStore) reference.get();
            } else {
                store = null;
            }
            // A null result covers both cases: no reference was ever stored, or its store has
            // already been garbage collected.
            if (store == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                store = new InstanceIdStore(sharedPreferences, scheduledExecutorService);
                synchronized (store) {
                    // preferencesData is filled in before the store is published through
                    // instanceReference, so later callers never receive a store without it.
                    store.preferencesData = PreferencesData.load(sharedPreferences, scheduledExecutorService);
                }
                InstanceIdStore.instanceReference = new WeakReference<>(store);
            }
        }
        Owner owner = new Owner(firebaseMessaging, clock, tokenStore, store, subscriptionStore, context, scheduledExecutorService);
        return owner;
    }
}
