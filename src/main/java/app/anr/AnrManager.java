/*
 * Reacts to SDK lifecycle and config events by keeping a single ANR detector thread reference, and
 * persists and syncs ANR reports. startDetector is the only place that builds the thread, and it
 * does so only when none is held and the flag, threshold and app checks all pass. stop, flush and
 * a disabled features event interrupt the thread and drop the reference. Feature fetch, network
 * activation and the pending-report check go to BackgroundExecutor tasks, which call back into
 * this object's lazies and detector methods. saveAnr writes one report row inside a transaction
 * and then starts the sync.
 */
package app.anr;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.threads.BackgroundExecutor;

import app.events.AppLifecycleHandler;

import app.anr2.AnrReport;

import app.api.AppContext;

import app.ui.text.AppStateChecker;

import app.cache.AttachmentStore;

import anr.report.AnrReports;

import core.model.Attachment;

import com.instabug.library.model.State;

import database.DatabaseProvider;
import database.SqlDatabase;

import java.util.List;

import flags.FeatureFlags;

import kotlin.jvm.internal.Intrinsics;

import sync.AnrSyncManager;


import encryption.EncryptionState;

import config.CoreConfig;

public final class AnrManager implements AppLifecycleHandler {
    /**
     * Resolved on the first getValue through CoreConfigHolder. detach resets it and
     * FeaturesFetchedTask updates it.
     */
    public final Lazy coreLazy;
    /**
     * Null whenever no detector is held; a non-null value stops startDetector from creating
     * another.
     */
    public AnrDetectorThread detectorThread;
    /**
     * Resolved on the first getValue through FeatureFlagsHolder. Every start decision and both
     * background tasks read isAnrEnabled from it.
     */
    public final Lazy featureFlagsLazy;

    public AnrManager() {
        CoreConfigHolder coreConfigHolder = CoreConfigHolder.INSTANCE;
        this.coreLazy = LazyKt.lazy(coreConfigHolder);
        FeatureFlagsHolder featureFlagsHolder = FeatureFlagsHolder.INSTANCE;
        this.featureFlagsLazy = LazyKt.lazy(featureFlagsHolder);
    }

    /**
     * Always saves with upload state 1. The lock on AnrManager.class keeps concurrent saves
     * from interleaving transactions. If any step throws, setTransactionSuccessful is skipped and
     * endTransaction rolls back the row. Sync starts only after the lock is released.
     */
    public static void saveAnr(AnrReport anrReport) {
        anrReport.priority = 1;
        synchronized (AnrManager.class) {
            SqlDatabase db = DatabaseProvider.getInstance().openDatabase();
            db.beginTransaction();
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("anr_main_thread_data", anrReport.message);
                contentValues.put("anr_rest_of_threads_data", anrReport.description);
                contentValues.put("anr_upload_state", Integer.valueOf(anrReport.priority));
                State state = anrReport.state;
                if (state != null) {
                    Uri uri = state.uri;
                    if (uri != null) {
                        contentValues.put("state", uri.toString());
                    }
                }
                contentValues.put("anr_id", anrReport.title);
                contentValues.put("long_message", anrReport.hint);
                // session must be non-null here, or this throws inside the transaction and the row
                // is rolled back. A null uuid just leaves that column out.
                String str = anrReport.session.uuid;
                if (str != null) {
                    contentValues.put("uuid", str);
                }
                // Each attachment is stored under the report title before the ANR row is inserted.
                // The id is copied back only when the insert returns something other than -1, so a
                // failed attachment keeps its previous id.
                for (Attachment attachment : (List<Attachment>) anrReport.attachments) {
                    long attachmentId = AttachmentStore.insert(attachment, anrReport.title);
                    if (attachmentId != -1) {
                        attachment.id = attachmentId;
                    }
                }
                db.insert("anrs_table", contentValues);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                synchronized (db) {
                }
            }
        }
        AnrSyncManager.getInstance().startSync();
    }

    @Override // app.events.AppLifecycleHandler
    public final void detach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ((CoreConfig) this.coreLazy.getValue()).reset();
    }

    @Override // app.events.AppLifecycleHandler
    public final void flush() {
        // Like stop(), it interrupts a running thread before dropping the reference.
        AnrDetectorThread anrDetectorThread = this.detectorThread;
        if (anrDetectorThread != null) {
            anrDetectorThread.interrupt();
        }
        this.detectorThread = null;
    }

    /**
     * Synchronized, so two concurrent callers cannot both see a null thread and start two
     * detectors. Example: with the flag on but getThreshold() returning 0, shouldStart stays false
     * and nothing starts.
     */
    public final synchronized void startDetector() {
        boolean shouldStart = false;
        if (this.detectorThread == null && ((FeatureFlags) this.featureFlagsLazy.getValue()).isAnrEnabled()) {
            if (AppStateChecker.getThreshold() > 0) {
                shouldStart = true;
            }
        }
        if (shouldStart && AppContext.isEnabled()) {
            // A new thread object is built each time because a Java Thread cannot be started
            // twice, and stop or flush has already dropped the old one.
            this.detectorThread = new AnrDetectorThread(this, new AnrReports(), new ClipsSelectionState());
            AnrDetectorThread anrDetectorThread = this.detectorThread;
            if (anrDetectorThread != null) {
                anrDetectorThread.start();
            }
        }
    }

    @Override // app.events.AppLifecycleHandler
    public final void setConfig(EncryptionState eventVar) {
        String str = eventVar.type;
        if (str != null) {
            // Each hash branch is confirmed with equals against a literal, so another string that
            // shares a hash still falls through to return.
            int hashCode = str.hashCode();
            if (hashCode != -296668708) {
                if (hashCode != -290659267) {
                    // Only an activated network event with ANR enabled schedules
                    // NetworkActivatedTask; any other value is ignored.
                    if (hashCode == 1843485230 && str.equals("network") && Intrinsics.areEqual(eventVar.value, "activated") && ((FeatureFlags) this.featureFlagsLazy.getValue()).isAnrEnabled()) {
                        BackgroundExecutor.execute(new NetworkActivatedTask());
                        return;
                    }
                    return;
                } else if (!str.equals("features")) {
                    return;
                } else {
                    {
                        // A features event decides inline: it starts the detector when enabled,
                        // and otherwise interrupts and clears it the same way stop() does.
                        if (((FeatureFlags) this.featureFlagsLazy.getValue()).isAnrEnabled()) {
                            startDetector();
                            return;
                        }
                        AnrDetectorThread anrDetectorThread = this.detectorThread;
                        if (anrDetectorThread != null) {
                            anrDetectorThread.interrupt();
                        }
                        this.detectorThread = null;
                    }
                }
            } else if (!str.equals("featuresFetched")) {
                return;
            } else {
                // The fetched-features path runs on the executor, where the task updates the
                // config before deciding.
                BackgroundExecutor.execute(new FeaturesFetchedTask(this, eventVar));
            }
        }
    }

    @Override // app.events.AppLifecycleHandler
    public final void attach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The pending-report check queries the database on the executor instead of on the
        // attaching thread.
        BackgroundExecutor.execute(new PendingAnrCheckTask(this));
    }

    @Override // app.events.AppLifecycleHandler
    public final void start() {
        startDetector();
    }

    @Override // app.events.AppLifecycleHandler
    public final void stop() {
        AnrDetectorThread anrDetectorThread = this.detectorThread;
        if (anrDetectorThread != null) {
            anrDetectorThread.interrupt();
        }
        this.detectorThread = null;
    }
}
