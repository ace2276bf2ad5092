package plugins;

import android.content.Context;

import java.util.List;
import java.util.Locale;

/**
 * A feature of the SDK loaded by name when the SDK is built (see app.api.SdkBuildTask): init
 * keeps the application context and starts the feature.
 */
public abstract class SdkPlugin {
    public Context appContext;
    public int state;

    public void init(Context context) {
        this.appContext = context;
        start(context);
    }

    /** Starts the feature; the plugins of the features override it. */
    public void start(Context context) {
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void pause() {
    }

    public void onLocaleChanged(Locale oldLocale, Locale newLocale) {
    }

    public List getPluginOptions(boolean ignoreBaseFeature) {
        return null;
    }
}
