package app.provider.factory;

import l9.SessionState;

import mp.Callback;

import np.Lambda;

/**
 * Factory for SessionProviderFactory.INSTANCE; every createValue call returns a new SessionState.
 */
public final class SessionProviderFactory extends Lambda implements Callback {

    public static final SessionProviderFactory INSTANCE = new SessionProviderFactory();

    public SessionProviderFactory() {
        super(0);
    }

    @Override
    public final Object createValue() {
        return new SessionState();
    }
}
