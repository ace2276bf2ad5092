package app.termination.migration;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;

import com.instabug.library.model.State;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.crash.CrashStorage;
import app.crash.CrashWatcher;
import app.events.AppLifecycleHandler;
import app.events.ExitInfo;
import app.events.ExitInfoExtractor;
import app.host.ModuleHost;
import app.lifecycle.LifecycleEventSource;
import app.settings.SettingsStore;
import app.startup.ActivityState;
import app.subscriptions.EventTimer;
import bugs.BugRepository;
import crash.ui.SessionConfig;
import encryption.EncryptionState;
import files.TerminationFiles;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import limits.DurationLimit;
import model.Termination;
import results.ExceptionResults;
import kotlin.text.StringsKt;

/**
 * The SDK's app-termination detection, a lifecycle handler of the crash plugin. Each run keeps a
 * session directory (named like its crash session, under "terminations/sessions" beside the
 * crashes) with its last state and a marker of whether the app is in the foreground ("TIME-fg" or
 * "TIME-bg"). Once the SDK is built (TerminationWakeAction), the OS's record of how the run before
 * ended (Android R and later) becomes a detection in that run's session, and migrateAndSync turns
 * a valid detection into a Termination (OldDetectionValidator, DetectionMigrator) that the
 * reporter sends to the SDK backend. It runs while crash reporting is on and the backend's
 * features leave app terminations on.
 */
public final class TerminationService implements AppLifecycleHandler, StateSource {
    static final ScheduledExecutorService executor = new SchedulerFactoryReference(ModuleHost.instance).invoke("IBG-Terminations");
    /** How long before this run a detection may have been made to count (a day). */
    static final SessionConfig config = new SessionConfig((DurationLimit) () -> TimeUnit.DAYS.toMillis(1));
    public final CrashWatcher watcher;
    public final FileDirectoryProperty directory;
    public final TerminationReporter reporter = new TerminationReporter();
    /** The lifecycle subscription of a migration retried on the next start. */
    public EventTimer timer;
    EventTimer tracking;
    /** Captures this run's foreground timeline (Android R and later) while the session is tracked. */
    TerminationSnapshotter snapshotter;
    int startedActivities;
    MigrationResult state = EmptyState.INSTANCE;

    public TerminationService(CrashWatcher watcher) {
        this.watcher = watcher;
        this.directory = new FileDirectoryProperty(new CrashStorage(watcher));
    }

    public static void execute(Function0 action) {
        executor.execute(action::invoke);
    }

    File sessionsDir() {
        File root = (File) directory.get();
        return root == null ? null : new File(root, "terminations/sessions");
    }

    File currentSessionDir() {
        File root = sessionsDir();
        String name = watcher.directoryName;
        return root == null || name == null ? null : new File(root, name);
    }

    boolean isEnabled() {
        SettingsStore store = (SettingsStore) ModuleHost.store.getValue();
        return ExceptionResults.isEnabled() && store != null && store.isEnabled();
    }

    /** Records how the run before this one ended, as the OS tells it, in that run's session. */
    public void prepareOnWake() {
        Context context = ModuleHost.getAppContext();
        if (context != null && isEnabled() && Build.VERSION.SDK_INT >= 30) {
            recordExitReason(context);
        }
        handleTerminationStateChanged(this);
    }

    void recordExitReason(Context context) {
        List<ExitInfo> exits = new ExitInfoExtractor(TerminationConstants.exitInfoTimeBaseline).extract(context).exitInfos;
        ExitInfo last = exits.isEmpty() ? null : exits.get(exits.size() - 1);
        File session = lastSessionDir();
        // crashes, native crashes and ANRs are reported as such
        if (last == null || session == null || last.internalReason == ApplicationExitInfo.REASON_CRASH
                || last.internalReason == ApplicationExitInfo.REASON_CRASH_NATIVE || last.internalReason == ApplicationExitInfo.REASON_ANR) {
            return;
        }
        String suffix = last.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ? "-fg" : "-bg";
        try {
            File detections = TerminationFiles.detectionDirOf(session);
            detections.mkdirs();
            new File(detections, suffix + "-osd" + last.timestamp).createNewFile();
            BugRepository.log("Trm-> OS exit reason " + last.internalReason + " recorded for " + session.getName());
        } catch (Exception e) {
            BugRepository.log("Trm-> Couldn't record the OS exit reason: " + e);
        }
    }

    /** The not yet migrated session that wrote its state marker last, besides this run's. */
    File lastSessionDir() {
        File root = sessionsDir();
        File[] sessions = root == null ? null : root.listFiles(File::isDirectory);
        File last = null;
        long lastTime = -1;
        if (sessions != null) {
            for (File session : sessions) {
                long time = markerTime(session);
                if (!session.equals(currentSessionDir()) && !TerminationFiles.hasMarker(session, "-mig") && time > lastTime) {
                    last = session;
                    lastTime = time;
                }
            }
        }
        return last;
    }

    static long markerTime(File session) {
        File[] markers = TerminationFiles.detectionDirOf(session).listFiles((dir, name) -> name.endsWith("-fg") || name.endsWith("-bg"));
        long time = -1;
        if (markers != null) {
            for (File marker : markers) {
                time = Math.max(time, Long.parseLong(StringsKt.substringBefore(marker.getName(), "-", marker.getName())));
            }
        }
        return time;
    }

    /**
     * Migrates the detections of earlier sessions into terminations, sends them, and forgets the
     * earlier sessions. EmptyState when there is no app context yet.
     */
    public MigrationResult migrateAndSync() {
        Context context = ModuleHost.getAppContext();
        File root = sessionsDir();
        if (context == null || root == null) {
            return EmptyState.INSTANCE;
        }
        List<String> sessions = new ArrayList<>();
        ArrayList<Termination> terminations = new ArrayList<>();
        if (isEnabled()) {
            TerminationMigrator migrator = new TerminationMigrator(context, reporter, config, System.currentTimeMillis());
            LegacyMigrator legacyMigrator = new LegacyMigrator(context, reporter);
            File[] dirs = root.listFiles(File::isDirectory);
            for (File dir : dirs == null ? new File[0] : dirs) {
                if (dir.equals(currentSessionDir()) || TerminationFiles.hasMarker(dir, "-mig")) {
                    continue;
                }
                Object termination;
                if (Build.VERSION.SDK_INT >= 30) {
                    new OldDetectionValidator(migrator).invoke(dir);
                    termination = new DetectionMigrator(migrator).invoke(dir);
                } else {
                    termination = new SerializedSnapshotMigrator(legacyMigrator).invoke(dir);
                }
                if (termination != null) {
                    sessions.add(dir.getName());
                    terminations.add((Termination) termination);
                }
            }
            reporter.sync(context);
        }
        // an earlier session gets no detection later: migrated or not, it is done with
        File[] dirs = root.listFiles(File::isDirectory);
        for (File dir : dirs == null ? new File[0] : dirs) {
            if (!dir.equals(currentSessionDir())) {
                FilesKt.deleteRecursively(dir);
            }
        }
        state = new KeyValueState(sessions, terminations);
        return state;
    }

    /** Tracks this run's session while terminations are on, else stops. */
    public static void handleTerminationStateChanged(TerminationService service) {
        synchronized (service) {
            if (!service.isEnabled()) {
                service.stopTracking();
            } else if (service.tracking == null) {
                service.startTracking();
            }
        }
    }

    void startTracking() {
        Context context = ModuleHost.getAppContext();
        File session = currentSessionDir();
        if (context == null || session == null) {
            return;
        }
        TerminationFiles.detectionDirOf(session).mkdirs();
        State lastState = new State.Builder(context).build(true, true);
        lastState.prepare();
        FilesKt.writeText(new File(session, "state"), lastState.toJson(), StandardCharsets.UTF_8);
        markState(false);
        if (Build.VERSION.SDK_INT >= 30) {
            snapshotter = new TimelineSnapshotProvider(this);
            snapshotter.start();
        }
        tracking = LifecycleEventSource.instance.subscribe(event -> {
            if (event == ActivityState.STARTED) {
                startedActivities++;
                markState(true);
            } else if (event == ActivityState.STOPPED && --startedActivities <= 0) {
                startedActivities = 0;
                markState(false);
            }
        });
    }

    void stopTracking() {
        if (tracking != null) {
            tracking.cancel();
            tracking = null;
        }
        if (snapshotter != null) {
            snapshotter.stop();
            snapshotter = null;
        }
    }

    /** Replaces the session's state marker with one of now. */
    synchronized void markState(boolean foreground) {
        File session = currentSessionDir();
        if (session == null) {
            return;
        }
        File detections = TerminationFiles.detectionDirOf(session);
        File[] markers = detections.listFiles((dir, name) -> name.endsWith("-fg") || name.endsWith("-bg"));
        for (File marker : markers == null ? new File[0] : markers) {
            marker.delete();
        }
        try {
            new File(detections, System.currentTimeMillis() + (foreground ? "-fg" : "-bg")).createNewFile();
        } catch (Exception e) {
            BugRepository.log("Trm-> Couldn't mark the session's state: " + e);
        }
    }

    @Override
    public MigrationResult getState() {
        return state;
    }

    @Override
    public void attach(Context context) {
    }

    @Override
    public void start() {
        execute(new TerminationWakeAction(this));
    }

    @Override
    public void setConfig(EncryptionState event) {
        if ("featuresFetched".equals(event.type)) {
            execute(new TerminationUpdateAction(event, this));
        }
    }

    @Override
    public void stop() {
        synchronized (this) {
            stopTracking();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void detach(Context context) {
    }
}
