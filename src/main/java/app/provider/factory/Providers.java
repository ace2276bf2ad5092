package app.provider.factory;

import kotlin.Lazy;
import kotlin.LazyKt;

import l9.NetworkState;
import l9.SessionState;

public final class Providers {
    public static final Lazy<SessionState> sessionProvider;
    public static final Lazy<NetworkState> networkProvider;

    static {
        // Each Lazy gets the shared factory singleton; no SessionState or NetworkState is
        // created during this static initialisation.
        SessionProviderFactory sessionFactory = SessionProviderFactory.INSTANCE;
        Lazy<SessionState> sessionLazy = LazyKt.lazy(sessionFactory);
        sessionProvider = sessionLazy;

        NetworkProviderFactory networkFactory = NetworkProviderFactory.INSTANCE;
        Lazy<NetworkState> networkLazy = LazyKt.lazy(networkFactory);
        networkProvider = networkLazy;
    }
}
