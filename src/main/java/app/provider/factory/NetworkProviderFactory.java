package app.provider.factory;

import l9.NetworkState;

import mp.Callback;

import np.Lambda;

/**
 * Factory for NetworkProviderFactory.INSTANCE; every createValue call returns a new NetworkState.
 */
public final class NetworkProviderFactory extends Lambda implements Callback {

    public static final NetworkProviderFactory INSTANCE = new NetworkProviderFactory();

    public NetworkProviderFactory() {
        super(0);
    }

    @Override
    public final Object createValue() {
        return new NetworkState();
    }
}
