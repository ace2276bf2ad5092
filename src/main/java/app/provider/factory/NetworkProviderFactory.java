/*
 * Zero-argument function that builds a new NetworkState each time it is invoked; Providers wraps
 * its shared INSTANCE in a Lazy.
 */
package app.provider.factory;

import l9.NetworkState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NetworkProviderFactory extends Lambda implements Function0 {

    public static final NetworkProviderFactory INSTANCE = new NetworkProviderFactory();

    public NetworkProviderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new NetworkState();
    }
}
