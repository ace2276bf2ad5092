package app.api;

import android.app.Application;

/**
 * The one {@link SdkCore} of the process.
 */
public final class CoreManager extends SdkCore {
    public static volatile CoreManager instance;

    public CoreManager(Application application) {
        super(application);
    }
}
