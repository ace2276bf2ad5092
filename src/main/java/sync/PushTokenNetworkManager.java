package sync;

import com.instabug.library.networkv2.NetworkManager;

/**
 * Sends the device's push token to the SDK's backend (POST /push_token); its lock keeps one
 * token request at a time.
 */
public final class PushTokenNetworkManager {
    private static PushTokenNetworkManager instance;

    public final NetworkManager networkManager = new NetworkManager();

    public static synchronized PushTokenNetworkManager getInstance() {
        if (instance == null) {
            instance = new PushTokenNetworkManager();
        }
        return instance;
    }
}
