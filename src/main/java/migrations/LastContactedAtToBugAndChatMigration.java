/*
 * Version 3 migration whose task is an Observable over an IndexedCallback built with this
 * migration and index 6. It is needed only while the last recorded migration version is below 3
 * and the session preferences hold a nonzero last_contacted_at. The other lifecycle methods are
 * empty.
 */
package migrations;

import android.content.Context;

import callbacks.IndexedCallback;
import io.reactivex.Observable;
import prefs.SharedPreferences2;
import ui.capture.SdkAccess;
import core.SessionPrefsProvider;
import settings.ThemeManager;

public final class LastContactedAtToBugAndChatMigration extends Migration {
    public LastContactedAtToBugAndChatMigration() {
        super("last_contacted_at_to_last_bug_and_last_chat_time_migration");
    }

    @Override
    public final Observable<Migration> createTask() {
        return Observable.create(new IndexedCallback(this, 6));
    }

    @Override
    public final boolean isNeeded() {
        ThemeManager.getInstance();
        if (3 > ThemeManager.getLastMigrationVersion()) {
            long lastContactedAt = 0;
            // Without an SdkAccess config the preferences are null, lastContactedAt stays 0, and
            // the method returns false.
            SharedPreferences2 preferences = SdkAccess.getConfig() == null ? null : SessionPrefsProvider.getInstance().preferences;
            if (preferences != null) {
                lastContactedAt = preferences.getLong("last_contacted_at", 0);
            }
            // For example, last version 1 with a stored 42 gives true, while last version 3 gives
            // false whatever is stored.
            if (lastContactedAt != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void undo() {
    }

    @Override
    public final void finish() {
    }

    @Override
    public final String getName() {
        return "last_contacted_at_to_last_bug_and_last_chat_time_migration";
    }

    @Override
    public final int getVersion() {
        return 3;
    }

    @Override
    public final void init(Context context) {
    }
}
