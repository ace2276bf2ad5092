/*
 * Bundles three unrelated jobs in one Runnable, chosen by the kind passed to the constructor, with
 * target and argument cast to whatever that job expects. Kind 0 copies the experiments held by the
 * shared instance cache into the database under a session id, trimming them to the configured
 * limit. Kind 1 registers a preference change listener on a preferences store. Any other kind
 * passes the argument and true to the target's a method.
 */
package experiments;

import android.content.SharedPreferences;

import app.registry.InstanceCache;

import app.surveys.db.AnnouncementDbHelper;

import io.sentry.android.core.o_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import prefs.PreferencesStore;

import yo.f0_2;

public final class ExperimentsSyncTask implements Runnable {
    /**
     * 0 selects the experiment sync, 1 the listener registration; every other value falls to the
     * default branch, so an unexpected kind is never rejected.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                ExperimentsRepository repository = (ExperimentsRepository) this.target;
                String sessionId = (String) this.argument;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(sessionId, "$sessionId");
                try {
                    List experiments = InstanceCache.getInstance().getExperiments();
                    if (experiments != null) {
                        // An empty list is treated like null, so nothing is saved and the tracker
                        // is not told.
                        if (experiments.isEmpty()) {
                            experiments = null;
                        }
                        if (experiments != null) {
                            if (repository.settings.isExperimentsEnabled()) {
                                // Taken before trimming, so the tracker is told how many
                                // experiments existed, not how many were kept.
                                int size = experiments.size();
                                int limit = repository.settings.getExperimentsLimit();
                                // Only the most recent experiments up to the limit are stored
                                if (experiments.size() > limit) {
                                    int count = experiments.size();
                                    experiments = experiments.subList(count - limit, count);
                                }
                                repository.database.saveExperiments(sessionId, experiments);
                                repository.tracker.onExperimentsStored(size, sessionId);
                            } else {
                                // When syncing is turned off, nothing is written and the tracker
                                // is not updated; only this message is logged.
                                repository.logger.log("experiments weren't synced as Experiments seems to be disabled for your Instabug company account. Please contact support for more information.");
                            }
                        }
                    }
                } catch (Exception e) {
                    repository.logger.error("Failed to store experiments", e);
                    AnnouncementDbHelper.log(0, "Failed to store experiments", e);
                }
                return;
            }
            case 1: {
                PreferencesStore store = (PreferencesStore) this.target;
                SharedPreferences.OnSharedPreferenceChangeListener listener = (SharedPreferences.OnSharedPreferenceChangeListener) this.argument;
                Intrinsics.checkNotNullParameter(store, "this$0");
                // Runs as a task, so the listener is registered on whichever thread executes it.
                store.preferences.registerOnSharedPreferenceChangeListener(listener);
                return;
            }
            default:
                ((o_2) this.target).a((f0_2) this.argument, true);
                return;
        }
    }

    public ExperimentsSyncTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }
}
