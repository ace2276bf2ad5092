/*
 * Builds a record of the current experiments for one session and writes it into
 * session_experiment_table. run first reads SessionConfigurations. When experiments are disabled,
 * nothing is written and only a verbose note is logged. Otherwise it takes the experiment list
 * from InstanceCache, trims it to the configured limit by keeping the tail of the list, counts how
 * many were dropped, and hands the record to the database executor as an insert-with-conflict
 * task. A failed insert is caught, then reported through AnnouncementDbHelper and logged as an
 * error, so that failure does not leave run.
 */
package app.session4;

import kotlin.collections.CollectionsKt;
import app.config.SessionConfigurations;
import app.database.ContentValuesBuilder;
import app.database.DbHelper;
import app.database.InsertWithConflictTask;
import kotlin.jvm.internal.Intrinsics;
import experiment.ExperimentStore;
import logging.CoreLog;
import kotlin.Lazy;
import outcome.Outcomes;
import kotlin.Unit;
import app.prefs.store.SharedPreferencesStore;
import app.registry.InstanceCache;
import kotlin.ResultKt;
import app.session.events.SessionExperimentsRecord;
import app.surveys.db.AnnouncementDbHelper;
import app.render.StringConcat;
import app.threads.BackgroundExecutor;
import session.SessionStorage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class InsertExperimentsRunnable implements Runnable {
    /**
     * Passed unchanged as the first argument of the SessionExperimentsRecord.
     */
    public final long sessionId;

    public InsertExperimentsRunnable(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        long foregroundTs = sessionId;

        Lazy lazyStore = SharedPreferencesStore.lazyStore;
        SessionConfigurations v3Configurations = SessionConfigurations.INSTANCE;

        SessionConfigurations configurations;
        // A null configurations is carried through experiment and returned, and it leads to the
        // verbose note at the end instead of an insert.
        if (v3Configurations.isExperimentsEnabled()) {
            configurations = v3Configurations;
        } else {
            configurations = null;
        }

        SessionExperimentsRecord experiment;
        if (configurations == null) {
            experiment = null;
        } else {
            int experimentsLimit = configurations.getExperimentsLimit();

            ExperimentStore cache = InstanceCache.getInstance();
            List experiments = cache.getExperiments();
            // A missing list is treated as empty, so the size checks below never see null.
            if (experiments == null) {
                experiments = CollectionsKt.emptyList();
            }

            // Any negative limit makes this true, even for an empty list, so a negative limit
            // always reaches the throw below.
            boolean overflow = experiments.size() > experimentsLimit;
            // Keep only the last experimentsLimit experiments when there are too many.
            List keptExperiments;
            if (overflow) {
                if (experimentsLimit < 0) {
                    String error = StringConcat.concat("Requested element count ", experimentsLimit, " is less than zero.");
                    // This is thrown outside the try around the insert, so it leaves run.
                    throw new IllegalArgumentException(error.toString());
                }
                if (experimentsLimit == 0) {
                    // Limit 0 keeps nothing, so every experiment counts as dropped.
                    keptExperiments = CollectionsKt.emptyList();
                } else {
                    int size = experiments.size();
                    if (experimentsLimit >= size) {
                        keptExperiments = CollectionsKt.toList(experiments);
                    } else if (experimentsLimit == 1) {
                        // Limit 1 with four experiments keeps only the last one and counts 3 as
                        // dropped.
                        keptExperiments = CollectionsKt.listOf(CollectionsKt.last(experiments));
                    } else {
                        // Example: limit 3 and five experiments copy indices 2 to 4, the last
                        // three, and droppedExperimentsCount becomes 2.
                        ArrayList lastExperiments = new ArrayList<>(experimentsLimit);
                        keptExperiments = lastExperiments;
                        // RandomAccess lists are read by index. Other lists start a list iterator
                        // at the first kept position, so get is not called by position on a
                        // sequential list.
                        if (experiments instanceof RandomAccess) {
                            for (int index = size - experimentsLimit; index < size; index++) {
                                lastExperiments.add(experiments.get(index));
                            }
                        } else {
                            Iterator iterator = experiments.listIterator(size - experimentsLimit);
                            while (iterator.hasNext()) {
                                lastExperiments.add(iterator.next());
                            }
                        }
                    }
                }
            } else {
                keptExperiments = experiments;
            }

            // Without overflow the whole list is kept and the dropped count is 0.
            int droppedExperimentsCount = overflow ? (experiments.size() - experimentsLimit) : 0;
            experiment =  new SessionExperimentsRecord(foregroundTs, keptExperiments, droppedExperimentsCount);
        }

        Object returned;
        if (experiment != null) {
            // getValue initializes the storage lazy on its first call; the value it returns is not
            // kept.
            StartupManager.lazyStorage.getValue();
            DbHelper sessionDb = (DbHelper) SessionStorage.lazyDatabase.getValue();
            Object result;
            try {
                ContentValuesBuilder values = AnnouncementDbHelper.toDatabaseValues(experiment);
                Long rowId = (Long) BackgroundExecutor.getDatabaseExecutor()
                        .executeAndGet(new InsertWithConflictTask(sessionDb, "session_experiment_table", values));
                // A null row id becomes -1. Afterward only whether result holds a failure is
                // checked.
                result = rowId == null ? -1L : rowId.longValue();
            } catch (Throwable throwable) {
                // Any throwable from building the values or running the insert is kept as a
                // failure object rather than rethrown.
                result = ResultKt.createFailure(throwable);
            }
            Throwable exception = Outcomes.exceptionOrNull(result);
            if (exception != null) {
                String message = exception.getMessage();
                // The exception's message, or empty text when it has none, is placed before the
                // fixed text.
                AnnouncementDbHelper.reportError(0, Intrinsics.stringPlus(message == null ? "" : message, "something went wrong while inserting experiments"), exception);
            }

            Throwable throwable = Outcomes.exceptionOrNull(result);
            if (throwable != null) {
                String message = throwable.getMessage();
                CoreLog.error("ACME-Core", Intrinsics.stringPlus(message == null ? "" : message, "something went wrong while inserting experiments"), throwable);
            }
            // This is set even after a failed insert, so the disabled note below is not logged for
            // failures.
            returned = Unit.INSTANCE;
        } else {
            returned = null;
        }

        // returned is null only when experiments are disabled.
        if (returned == null) {
            StartupManager manager = StartupManager.INSTANCE;
            CoreLog.verbose("ACME-Core", "experiments weren't saved as Experiments seems to be disabled for your Acme company account. Please contact support for more information.");
        }
    }
}
