package app.attributes;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.TaskDebouncer;

import android.content.Context;

import app.api.AppContext;
import app.prefs2.PrefsStore;
import network.HttpRequest;
import network.NameValuePair;
import preferences.SharedPreferences2;
import repository.UserAttributesHolder;
import service.ServiceContainer;
import storage.SharedPreferencesFactory;
import user.SessionIdProvider;

/**
 * Syncs the current user's attributes with the SDK's backend (GET /users/attributes for the
 * user's uuid, with the hash of the last answer as If-Match): once the debounce window has passed
 * and the stored TTL with it (AttributeSyncTask), the answer replaces the user's synced attributes
 * (RatingAccessibilityProvider).
 */
public final class AttributeSyncer {
    public static AttributeSyncer instance;
    public final PrefsStore prefsStore;
    public final NetworkManager networkManager;
    public final TaskDebouncer debouncer;

    public AttributeSyncer(NetworkManager networkManager, PrefsStore prefsStore) {
        this.prefsStore = prefsStore;
        this.networkManager = networkManager;
        // Debounce window of 2 seconds, i.e. 2000 ms.
        debouncer = new TaskDebouncer(
                java.util.concurrent.TimeUnit.SECONDS.toMillis(2));
    }

    /** The core's syncer, made once the SDK knows its context; null before. */
    public static synchronized AttributeSyncer getInstance() {
        Context context = AppContext.getApplicationContext();
        if (instance == null && context != null) {
            instance = new AttributeSyncer(new NetworkManager(), new PrefsStore(context));
        }
        return instance;
    }

    public void sync() {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.endpoint = "/users/attributes";
        builder.method = "GET";
        String uuid = SessionIdProvider.getUserUuid();
        builder.addParameter(new NameValuePair<>("uuid", uuid));
        SharedPreferences2 prefs = SharedPreferencesFactory.getSharedPreferences(prefsStore.context, prefsStore.prefsName);
        String hash = prefs == null ? null : prefs.getString("key_user_attrs_hash", null);
        if (hash != null) {
            builder.addHeader(new NameValuePair<>("If-Match", hash));
        }
        synchronized (ServiceContainer.class) {
            if (ServiceContainer.INSTANCE == null) {
                ServiceContainer.INSTANCE = new ServiceContainer();
            }
        }
        UserAttributesHolder holder = new UserAttributesHolder(ServiceContainer.INSTANCE);
        debouncer.debounce(new AttributeSyncTask(this, new HttpRequest(builder), new RatingAccessibilityProvider(holder, uuid)));
    }
}
