package com.instabug.crash;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import app.anr.AnrManager;
import app.background2.BackgroundTask;
import app.background2.CrashUploader;
import app.crash.CrashWatcher;
import app.events.AppLifecycleHandler;
import app.taldetec.FeatureFetcher;
import app.termination.migration.TerminationService;
import app.threads.BackgroundExecutor;
import crash.state.CrashStore;
import diagnostics.setup.CrashDiagnosticsModule;
import encryption.EncryptionState;
import io.reactivex.disposables.Disposable;
import kotlin.io.FilesKt;
import logging.InstabugLog;
import plugins.SdkPlugin;
import pools.ThreadPoolProvider;
import results.ExceptionResults;

/**
 * The SDK's crash reporting, loaded by name when the SDK is built (app.api.SdkBuildTask). It
 * opens the crashes directory for this run's session, records each uncaught exception there
 * (while crash reporting is enabled) before the previous handler runs, and sends the crashes of
 * earlier runs (app.background2.BackgroundTask's kind 0, through CrashUploader). Its lifecycle
 * handlers (the ANR detection, app.anr.AnrManager, the fatal hangs',
 * app.taldetec.FeatureFetcher, the app terminations', app.termination.migration.TerminationService,
 * and the OS exit reasons' count, diagnostics.setup.CrashDiagnosticsModule) are attached when it
 * starts, hear the SDK's core events, and start once the SDK is built.
 */
public class CrashPlugin extends SdkPlugin {
    /** The crash plugin of the SDK's last build; a new build's plugin stops the one before. */
    static CrashPlugin running;
    public CrashWatcher crashWatcher;
    public final List<AppLifecycleHandler> handlers = new ArrayList<>();
    public Disposable coreEvents;

    @Override
    public void start(Context context) {
        synchronized (CrashPlugin.class) {
            if (running != null) {
                running.pause();
            }
            running = this;
        }
        CrashStore.getInstance();
        CrashWatcher watcher = new CrashWatcher();
        crashWatcher = watcher;
        watcher.registerWatcher();
        watcher.setSessionId(UUID.randomUUID().toString());
        CrashUploader.crashes = watcher;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof CrashHandler) {
            previous = ((CrashHandler) previous).previous;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(watcher, previous));
        BackgroundExecutor.execute(new BackgroundTask(0));
        handlers.add(new AnrManager());
        handlers.add(new FeatureFetcher());
        handlers.add(new TerminationService(watcher));
        handlers.add(new CrashDiagnosticsModule());
        for (AppLifecycleHandler handler : handlers) {
            handler.attach(context);
        }
        coreEvents = ThreadPoolProvider.getInstance().submit(this::onCoreEvent);
    }

    /** The SDK built starts the handlers; every core event is handed to them. */
    public void onCoreEvent(EncryptionState event) {
        boolean built = "sdk_state".equals(event.type) && "built".equals(event.value);
        for (AppLifecycleHandler handler : handlers) {
            if (built) {
                handler.start();
            }
            handler.setConfig(event);
        }
    }

    @Override
    public void pause() {
        if (coreEvents != null) {
            coreEvents.dispose();
        }
        for (AppLifecycleHandler handler : handlers) {
            handler.stop();
        }
    }

    /** Writes an uncaught exception into the current session's crash directory. */
    public static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        public final CrashWatcher watcher;
        public final Thread.UncaughtExceptionHandler previous;

        public CrashHandler(CrashWatcher watcher, Thread.UncaughtExceptionHandler previous) {
            this.watcher = watcher;
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            File dir = watcher.getCurrentCrashDir();
            if (dir != null && ExceptionResults.isEnabled()) {
                try {
                    long now = System.currentTimeMillis();
                    JSONObject crash = new JSONObject()
                            .put("exception", throwable.toString())
                            .put("stacktrace", Log.getStackTraceString(throwable))
                            .put("thread", thread.getName())
                            .put("reported_at", now);
                    dir.mkdirs();
                    FilesKt.writeText(new File(dir, now + "-crash"), crash.toString(), StandardCharsets.UTF_8);
                    InstabugLog.d("IBG-CR", "Crash recorded: " + throwable);
                } catch (Exception e) {
                    InstabugLog.e("IBG-CR", "Could not record the crash", e);
                }
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
