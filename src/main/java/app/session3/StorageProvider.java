package app.session3;

import android.content.Context;

import app.api.AppContext;
import app.prefs2.PrefsStore;
import np.n_2;

public final class StorageProvider extends n_2 implements mp.a_2 {
    public static final StorageProvider instance = new StorageProvider();

    @Override
    public final Object h0() {
        Context context = AppContext.getContext();
        return context != null ? new PrefsStore(context) : null;
    }

    public StorageProvider() {
        super(0);
    }
}
