package app.network;

import java.net.InetAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The local host's canonical name, looked up off the main thread and kept for timeoutMillis.
 */
public final class HostLookup {
    public static final HostLookup instance = new HostLookup(InetAddress::getLocalHost, 5 * 60 * 1000L);

    public final Callable<InetAddress> resolver;
    public final long timeoutMillis;
    public final AtomicBoolean inProgress = new AtomicBoolean(false);
    public volatile String hostname;
    public volatile long expiresAt;

    public HostLookup(Callable<InetAddress> resolver, long timeoutMillis) {
        this.resolver = resolver;
        this.timeoutMillis = timeoutMillis;
    }
}
