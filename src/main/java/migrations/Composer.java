package migrations;

import android.content.Context;

import io.reactivex.Observable;
import settings.ThemeManager;

/**
 * The migration that deletes the cache files the SDK wrote before it kept issues and
 * conversations in its databases (see CacheCleaner); it holds the context the files are under.
 */
public final class Composer extends Migration {
    public Context context;

    public Composer() {
        super("cache_files_migration");
    }

    @Override
    public final void undo() {
    }

    @Override
    public final void finish() {
    }

    @Override
    public final int getVersion() {
        return 2;
    }

    @Override
    public final void init(Context context) {
        this.context = context;
    }

    @Override
    public final Observable<Migration> createTask() {
        return Observable.create(new CacheCleaner(this));
    }

    @Override
    public final boolean isNeeded() {
        return getVersion() > ThemeManager.getLastMigrationVersion();
    }
}
