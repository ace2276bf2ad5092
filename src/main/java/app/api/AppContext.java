package app.api;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The built SDK: its core and context. {@link Builder} holds what the app sets before the build,
 * which {@link SdkBuildTask} runs.
 */
public final class AppContext {
    public static volatile AppContext instance;
    private static volatile InstabugColorTheme colorTheme = InstabugColorTheme.InstabugColorThemeLight;

    public final SdkCore core;

    public AppContext(SdkCore core) {
        this.core = core;
    }

    public static AppContext getInstance() {
        return instance;
    }

    /** The application context once the SDK is built, else null. */
    public static Context getApplicationContext() {
        AppContext app = instance;
        return app == null ? null : app.core.getContext();
    }

    public static Context getContext() {
        return getApplicationContext();
    }

    public static Context get() {
        return getApplicationContext();
    }

    public static Context getAppContext() {
        return getApplicationContext();
    }

    public static boolean isBuilt() {
        SdkState state = SdkStateManager.getInstance().state;
        return instance != null && state != SdkState.BUILDING && state != SdkState.NOT_BUILT;
    }

    public static boolean isEnabled() {
        return isBuilt() && FeatureFlags.getInstance().getFeatureState(Feature.INSTABUG) == Feature.FeatureState.ENABLED;
    }

    public static InstabugColorTheme getColorTheme() {
        return colorTheme;
    }

    public static void setColorTheme(InstabugColorTheme theme) {
        colorTheme = theme;
    }

    public static Locale getLocale(Context context) {
        return settings.ThemeManager.getLocale(context);
    }

    /**
     * What the app sets before the SDK is built.
     */
    public static final class Builder {
        /** Set once a build was asked for; later requests are ignored. */
        public static volatile boolean isBuildCalled;

        public final Application application;
        public final Context applicationContext;
        public final String applicationToken;
        public final ArrayList<Integer> deprecatedApiCalls = new ArrayList<>();
        public Object[] invocationEvents;
        public int themeColor = -1;
        public int priority = -1;
        public int options;
        public Feature.FeatureState consoleLogState = Feature.FeatureState.ENABLED;
        public Feature.FeatureState userDataState = Feature.FeatureState.ENABLED;
        public Feature.FeatureState reproStepsState = Feature.FeatureState.ENABLED;
        public InitCallback initCallback;

        public Builder(Application application, String applicationToken) {
            this.application = application;
            this.applicationContext = application == null ? null : application.getApplicationContext();
            this.applicationToken = applicationToken;
        }

        /** Applies the feature states set on the builder, once the SDK is built. */
        public static void onBuilt(Builder builder) {
            FeatureFlags flags = FeatureFlags.getInstance();
            flags.setFeatureState(Feature.INSTABUG_LOGS, builder.consoleLogState);
            flags.setFeatureState(Feature.USER_DATA, builder.userDataState);
            flags.setFeatureState(Feature.REPRO_STEPS, builder.reproStepsState);
        }

        /** Tells the app the build finished, when it asked to be told. */
        public static void applyState(Builder builder, boolean enabled) {
            InitCallback callback = builder.initCallback;
            if (callback != null && enabled) {
                callback.onInitialized();
            }
        }
    }
}
