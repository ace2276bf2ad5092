/*
 * Version 1 migration whose task is an Observable created from a LastContactedAtSource built with
 * a null argument. isNeeded decides whether it runs, using ThemeManager's last recorded migration
 * version and two session preferences read through SessionPrefsProvider. undo, finish and init do
 * nothing.
 */
package migrations;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import prefs.SharedPreferences2;
import ui.capture.SdkAccess;
import core.SessionPrefsProvider;
import settings.ThemeManager;
import sources.LastContactedAtSource;

public final class LastContactedAtMigration extends Migration {
    public LastContactedAtMigration() {
        super("last_contacted_at_migration");
    }

    @Override
    public final Observable<Migration> createTask() {
        LastContactedAtSource source = new LastContactedAtSource(null);
        return Observable.create(source);
    }

    @Override
    public final boolean isNeeded() {
        ThemeManager.getInstance();
        // Only evaluated while the recorded last migration version is below 1; once 1 or higher is
        // recorded, the method falls through to false.
        if (1 > ThemeManager.getLastMigrationVersion()) {
            boolean registered = false;
            SharedPreferences2 preferences = null;
            // Preferences are read only when SdkAccess has a config. Without one, registered stays
            // false and the migration is reported as not needed.
            if (SdkAccess.getConfig() != null) {
                preferences = SessionPrefsProvider.getInstance().preferences;
            }
            if (preferences != null) {
                registered = preferences.getBoolean("ib_device_registered", false);
            }
            if (registered) {
                long lastContactedAt = 0;
                // The config check is repeated here, so a missing config at this point leaves
                // lastContactedAt at 0.
                SharedPreferences2 contactPreferences = SdkAccess.getConfig() == null ? null : SessionPrefsProvider.getInstance().preferences;
                if (contactPreferences != null) {
                    lastContactedAt = contactPreferences.getLong("last_contacted_at", 0);
                }
                // Needed only for a registered device with no stored contact time. For example, a
                // missing key reads as 0 and gives true, while a stored 42 gives false.
                return lastContactedAt == 0;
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
        return "last_contacted_at_migration";
    }

    @Override
    public final int getVersion() {
        return 1;
    }

    @Override
    public final void init(Context context) {
    }
}
