/*
 * Base type for migrations. Each carries a name and supplies a version, a need check, an
 * Observable task, and init, finish and undo hooks.
 */
package migrations;

import android.content.Context;

import io.reactivex.Observable;

public abstract class Migration {
    public String name;

    public Migration(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public abstract void undo();

    public abstract void finish();

    public abstract int getVersion();

    public abstract void init(Context context);

    public abstract Observable<Migration> createTask();

    public abstract boolean isNeeded();
}
