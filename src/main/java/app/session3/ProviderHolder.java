package app.session3;

import app.fenrotix.k_2;

public final class ProviderHolder {
    /**
     * Wraps the one shared StorageProvider instance, created once at class load.
     */
    public static final k_2 provider = new k_2<>(StorageProvider.instance);
}
