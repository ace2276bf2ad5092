/*
 * Pairs a NetworkManager, created with each holder, with a static instance slot.
 */
package app.session3;

import com.instabug.library.networkv2.NetworkManager;

public final class NetworkManagerHolder {
    public static NetworkManagerHolder instance;
    public final NetworkManager networkManager = new NetworkManager();
}
