package app.startup;

import app.api.AppInitializer;

/**
 * A {@link java.lang.Runnable} implementation that starts the {@link AppInitializer}.
 *
 */
public final class InvocationDismissTask implements Runnable {
    /**
     * Each run calls start() on the shared AppInitializer instance.
     */
    @Override
    public final void run() {
        final AppInitializer instance = AppInitializer.getInstance();
        instance.start();
    }
}
