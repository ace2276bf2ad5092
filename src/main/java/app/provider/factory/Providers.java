package app.provider.factory;

import app.fenrotix.LazyValue;

import l9.NetworkState;
import l9.SessionState;

public final class Providers {
    public static final LazyValue<SessionState> sessionProvider;
    public static final LazyValue<NetworkState> networkProvider;

    static {
        // Each LazyValue gets the shared factory singleton; no SessionState or NetworkState is
        // created during this static initialisation.
        SessionProviderFactory sessionFactory = SessionProviderFactory.INSTANCE;
        LazyValue<SessionState> sessionLazy = new LazyValue<SessionState>(sessionFactory);
        sessionProvider = sessionLazy;

        NetworkProviderFactory networkFactory = NetworkProviderFactory.INSTANCE;
        LazyValue<NetworkState> networkLazy = new LazyValue<NetworkState>(networkFactory);
        networkProvider = networkLazy;
    }
}
