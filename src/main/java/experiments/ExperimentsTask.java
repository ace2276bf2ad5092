/*
 * Runs one of two jobs chosen by kind. Kind 0 deletes every stored experiment row and then resets
 * the repository's tracker. Any other kind marks the presenter's share launcher view active if a
 * view is attached. Unlike the sync task, the constructor takes the target first and the kind
 * second.
 */
package experiments;

import app.features.FeaturesPresenterBase;
import app.features.ShareLauncher;

import app.surveys.db.AnnouncementDbHelper;

import kotlin.jvm.internal.Intrinsics;

import storage.ExperimentsDatabase;

public final class ExperimentsTask implements Runnable {
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                ExperimentsRepository repository = (ExperimentsRepository) this.target;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                ExperimentsDatabase database = repository.database;
                database.getClass();
                try {
                    // A null where clause deletes all rows in the table, not just one session's.
                    database.helper.getWritableDatabase().delete(null, "apm_experiment", null);
                } catch (Exception e) {
                    database.logger.error("DB execution a sql failed", e);
                    AnnouncementDbHelper.log(0, "DB execution a sql failed", e);
                }
                // Outside the try, so the tracker is reset even when the delete fails and was only
                // logged.
                repository.tracker.clear();
                return;
            }
            default: {
                ShareLauncher shareLauncherView = ((FeaturesPresenterBase) this.target).view;
                // The view may already be detached, in which case nothing happens.
                if (shareLauncherView != null) {
                    shareLauncherView.setActive(true);
                }
                return;
            }
        }
    }

    public ExperimentsTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
