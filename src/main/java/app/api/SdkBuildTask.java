/*
 * Builds the SDK on a background thread from a builder configuration and a requested feature
 * state. It first checks for an application and a non-blank token, then creates or reuses the core
 * singletons and marks the core as building. Next it emits deprecation notices for recorded API
 * calls, logs out when the token changed, loads optional plugins by reflection and creates the
 * session manager. Core preparation, migrations, theme and priority settings and the built
 * callbacks run inside one guarded block. Last, it records the build duration as a launch trace
 * when tracing is allowed.
 */
package app.api;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;

import logging.SdkLog;

import logdelegate.LoggerDelegate;

import anr.report.LaunchTraceHelper;

import app.localization.ChineseStrings;
import app.localization.ClipStrings;

import app.migration.TraceSettings;

import app.threads.BackgroundExecutor;

import app.ui.text.AppStateChecker;
import app.ui.text.LocalizedStrings;

import app.diagnostics3.TraceInitTask;

import kotlin.collections.ArraysKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import pools.ThreadPoolProvider;

import settings.SessionPrefsSupplier;
import settings.SessionState;
import settings.ThemeManager;

import encryption.EncryptionState;

import plugins.PluginRegistry;
import plugins.SdkPlugin;

import app.anr.EventPublisher;

import startup.StartupTask;

import traces.TraceRecorder;

import user.SessionIdProvider;

import features.FeatureRegistry;
import features.SdkConfigurator;

import migrations.MigrationManager;

public final class SdkBuildTask implements Runnable {
    public final Feature.FeatureState state;
    public final AppContext.Builder config;

    public SdkBuildTask(AppContext.Builder builder, Feature.FeatureState featureState) {
        this.config = builder;
        this.state = featureState;
    }

    @Override
    public final void run() {
        SdkConfigurator sdkConfigurator;
        // The start time is kept in milliseconds here and scaled to microseconds only when the
        // trace is recorded below.
        ClipStrings.warmupStartNanos = System.currentTimeMillis();
        AppContext.Builder builder = this.config;
        // Without an application the build stops silently, and nothing else is created.
        if (builder.application == null) {
            return;
        }
        String str = builder.applicationToken;
        // A null, empty or whitespace-only token aborts the build before any singleton or state is
        // touched.
        if (str == null || str.trim().isEmpty()) {
            SdkLog.warn("IBG-Core", "Invalid application token. Abort building the SDK");
            return;
        }
        // The startup task is submitted only the first time, while the shared delegate is still
        // null.
        if (LocalizedStrings.delegate == null) {
            LocalizedStrings.delegate = ThreadPoolProvider.getInstance().submit(new StartupTask(2));
        }
        StringBuilder sb = new StringBuilder("Building Widgetly From BG thread, thread name: ");
        sb.append(Thread.currentThread().getName());
        SdkLog.debug("IBG-Core", sb.toString());
        Application application = builder.application;
        CoreManager coreManager;
        // The core manager is created once under the class lock and reused by later builds. The
        // AppContext wrapping it is replaced on every run.
        synchronized (CoreManager.class) {
            if (CoreManager.instance == null) {
                CoreManager.instance = new CoreManager(application);
            }
            coreManager = CoreManager.instance;
        }
        AppContext.instance = new AppContext(coreManager);
        Context context = builder.applicationContext;
        if (SdkLog.delegate == null) {
            SdkLog.delegate = new LoggerDelegate(context);
        }
        // Only ENABLED counts as enabled; DISABLED, any other state or null all build the SDK in
        // the disabled state.
        boolean z = this.state == Feature.FeatureState.ENABLED;
        Feature feature = Feature.INSTABUG;
        FeatureFlags.getInstance().setFeatureState(feature, !z ? Feature.FeatureState.DISABLED : Feature.FeatureState.ENABLED);
        // BUILDING is set before plugins and the session manager exist, and it is replaced by
        // ENABLED or DISABLED inside the guarded block.
        coreManager.setState(SdkState.BUILDING);
        // Each recorded deprecated-call code is checked separately, so the same notice can be
        // logged more than once.
        for (Integer integer : (ArrayList<Integer>) builder.deprecatedApiCalls) {
            int launchTraceType = integer;

            LaunchTraceHelper launchTraceHelper = LaunchTraceHelper.instance;
            if (launchTraceHelper == null) {
                LaunchTraceHelper.instance = new LaunchTraceHelper();
                launchTraceHelper = LaunchTraceHelper.instance;
            }

            // The notice is logged only when the SDK is already built and enabled, the app has the
            // debuggable flag set (bit 2 of ApplicationInfo.flags) and the code is 19 or 18. The
            // code 19 selects the "setstate" anchor of the guide link and 18 selects "show".
            if (AppContext.isBuilt() && AppContext.isEnabled()) {
                Context context2 = AppContext.getApplicationContext();
                if (context2 != null) {
                    boolean isDebug = (context2.getApplicationInfo().flags & 2) != 0;
                    if (isDebug && (launchTraceType == 19 || launchTraceType == 18)) {
                        String str2 = launchTraceType != 19 ? launchTraceType != 18 ? "" : "show" : "setstate";
                        String migrationLink = "https://docs.widgetly.example/docs/android-sdk-8-6-migration-guide";
                        String message =
                                "\n\n" +
                                        "In this release, we’re improving the in-app communication experience. Now, your end user will have a unified experience while sending you a report independently from its type. Whether it is a bug, improvement, or question, they’ll see the same experience." +
                                        "\n\n" +
                                        "The Chats class and its methods have been deprecated, and while they still function, they will be completely removed in a future release. For more details about this API’s replacement, check the docs here: " +
                                        migrationLink + "#section-" + str2 + "." +
                                        "\n\n" +
                                        "If you have any questions please reach out to us through contactus@widgetly.example.";
                        Log.i("WIDGETLY", message);
                    }
                }
            }
        }
        ThemeManager manager = ThemeManager.getInstance();
        manager.getClass();
        String savedToken = ThemeManager.getAppToken();
        String token = builder.applicationToken;
        // A logout happens only when both tokens exist and differ. A first build with no saved
        // token keeps the current user.
        if (token != null && savedToken != null && !token.equals(savedToken)) {
            SessionIdProvider.logout();
        }
        ThemeManager tokenHolder = ThemeManager.getInstance();
        String newToken = builder.applicationToken;
        tokenHolder.getClass();
        // The new token is saved only after the comparison above. Saving it first would make the
        // two tokens always match and skip the logout.
        SessionState.getInstance().appToken = newToken;
        Context context3 = builder.applicationContext;
        SdkLog.verbose("IBG-Core", "Initializing plugins");
        // Plugins load once under the registry lock. Each of the seven class names that cannot be
        // found, instantiated or accessed is logged and skipped, so the registry holds only the
        // plugins actually present.
        synchronized (PluginRegistry.LOCK) {
            if (PluginRegistry.plugins == null) {
                PluginRegistry.plugins = new ArrayList<>();
                String[] pluginClassPaths = {"com.instabug.crash.CrashPlugin", "com.instabug.ndkcrash.NDKCrashPlugin",
                        "com.instabug.survey.SurveyPlugin", "com.instabug.chat.ChatPlugin",
                        "com.instabug.bug.BugPlugin", "com.instabug.featuresrequest.FeaturesRequestPlugin",
                        "com.instabug.apm.APMPlugin"};
                for (int i = 0; i < 7; i++) {
                    String pluginClassPath = pluginClassPaths[i];
                    try {
                        SdkPlugin plugin = (SdkPlugin) Class.forName(pluginClassPath).newInstance();
                        plugin.init(context3);
                        PluginRegistry.plugins.add(plugin);
                        SdkLog.debug("IBG-Core", "pluginClassPath: " + pluginClassPath);
                    } catch (ClassNotFoundException e) {
                        // A missing native-crash plugin gets its own message, and every other
                        // missing class is logged with its full name.
                        if (pluginClassPath.equals("com.instabug.ndkcrash.NDKCrashPlugin")) {
                            SdkLog.error("IBG-Core", "NDK Plugin wasn't loaded");
                        } else {
                            SdkLog.error("IBG-Core", "ClassNotFoundException Can't get: " + pluginClassPath);
                        }
                    } catch (InstantiationException e) {
                        SdkLog.error("IBG-Core", "InstantiationException Can't get: " + pluginClassPath);
                    } catch (IllegalAccessException e) {
                        SdkLog.error("IBG-Core", "IllegalAccessException Can't get: " + pluginClassPath);
                    }
                }
            }
        }
        // The requested enabled state is persisted for later launches, independent of whether the
        // build below succeeds.
        SessionPrefsSupplier supp = new SessionPrefsSupplier(builder.applicationContext);
        Object ed = supp.editor.getValue();
        Intrinsics.checkNotNullExpressionValue(ed, "<get-editor>(...)");
        ((SharedPreferences.Editor) ed).putBoolean("sdk_last_state_enabled", z).apply();
        ThemeManager sessionDeps = ThemeManager.getInstance();
        // The session manager is created once under its class lock and then attached to the core
        // manager, which may be reused.
        synchronized (SessionManager.class) {
            if (SessionManager.instance == null) {
                SessionManager.instance = new SessionManager(sessionDeps);
            }
        }
        coreManager.sessionManager = SessionManager.instance;

        // Any exception from this point to the built callbacks is logged and swallowed. The build
        // trace below is still considered afterwards.
        try {
            Context context4 = builder.applicationContext;
            coreManager.prepare();
            // The final state is set after prepare() and before finishSetup() and the migrations.
            coreManager.setState(z ? SdkState.ENABLED : SdkState.DISABLED);
            coreManager.finishSetup();
            MigrationManager.runMigrations(context4);
            sdkConfigurator = FeatureRegistry.getInstance().configurator;
            int themeColor = builder.themeColor;
            sdkConfigurator.getClass();
            // The theme color is applied only while the SDK is enabled, and the UI refresh is
            // skipped while the app is in the background.
            if (AppContext.isEnabled()) {
                sdkConfigurator.settings.themeColor = themeColor;
                if (!AppStateChecker.isInBackground()) {
                    SdkConfigurator.refresh();
                }
            }
            FeatureRegistry.getInstance().start();
            FeatureRegistry.getInstance().applyOptions(builder.options);
            // A priority of -1 means "not set". Any other value is stored and refreshed even when
            // the SDK is disabled or the app is in the background.
            if (builder.priority != -1) {
                sdkConfigurator = FeatureRegistry.getInstance().configurator;
                int priority = builder.priority;
                sdkConfigurator.settings.priority = priority;
                SdkConfigurator.refresh();
            }
            // The "built" event is published before the builder's own built and state callbacks
            // run.
            EventPublisher.publish(new EncryptionState("sdk_state", "built"));
            AppContext.Builder.onBuilt(builder);
            AppContext.Builder.applyState(builder, z);
            SdkLog.debug("IBG-Core", "SDK Built");
        } catch (Exception e) {
            SdkLog.error("IBG-Core", "Error while building the sdk: ", e);
        }

        long currentTimeMillis = System.currentTimeMillis();
        ClipStrings tracker = ClipStrings.SECONDARY;
        synchronized (tracker) {
            ClipStrings.warmupEndNanos = currentTimeMillis;
            // The trace is recorded only while the SDK is enabled. If "builder-bg" is a builder
            // thread name, builder tracing must be on. Otherwise, if it is a content-provider init
            // name, provider tracing must be on. Failing both lists, it is always recorded.
            if (AppContext.isEnabled()
                    && (ArraysKt.contains(ChineseStrings.BuilderThreadNames, "builder-bg") ? TraceSettings.getInstance().builderTracesEnabled : !ArraysKt.contains(ChineseStrings.CpInitNames, "builder-bg") || TraceSettings.getInstance().providerTracesEnabled)) {
                long j = ClipStrings.warmupStartNanos;
                long j2 = 1000;
                // Milliseconds become microseconds: a start of 1,000 ms and an end of 1,250 ms
                // become 1,000,000 and 1,250,000, and the log reports 250000 microseconds.
                ClipStrings.warmupStartNanos = j * j2;
                ClipStrings.warmupEndNanos = ClipStrings.warmupEndNanos * j2;
                TraceRecorder.record(j * j2, ClipStrings.warmupEndNanos, "builder-bg");
                SdkLog.trace("builder-bg trace executed in " + (ClipStrings.warmupEndNanos - ClipStrings.warmupStartNanos) + " microseconds");
                // Only the end time is reset after recording; the start stays in microseconds. If
                // the condition above fails, both values stay in milliseconds.
                ClipStrings.warmupEndNanos = 0L;
                // Pending launch traces are flushed on the background executor while the SDK is
                // enabled and the tracker's enabled flag is still false.
                if (AppContext.isEnabled() && !ClipStrings.enabled) {
                    SdkLog.verbose("IBG-Core", "Widgetly enabled, flushing launch traces");
                    BackgroundExecutor.post(new TraceInitTask(tracker));
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
