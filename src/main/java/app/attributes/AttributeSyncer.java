/*
 * Bundles the preference store and the network manager that AttributeSyncTask and ResultDispatcher
 * use, plus a debouncer with a two-second window.
 */
package app.attributes;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.TaskDebouncer;

import app.prefs2.PrefsStore;

public final class AttributeSyncer {
    public final PrefsStore prefsStore;
    public final NetworkManager networkManager;
    public final TaskDebouncer debouncer;

    public AttributeSyncer(NetworkManager networkManager, PrefsStore prefsStore) {
        this.prefsStore = prefsStore;
        this.networkManager = networkManager;
        debouncer = new TaskDebouncer(
                java.util.concurrent.TimeUnit.SECONDS.toMillis(2));
    }
}
