/*
 * Version 4 migration whose task is an Observable over a ForwardMigrationSource built with this
 * migration. isNeeded compares ThemeManager's previous SDK version with 11.9.0 like the backward
 * migration, but tests the comparison result against 1 instead of -1. undo records the current SDK
 * version.
 */
package migrations;

import android.annotation.SuppressLint;
import android.content.Context;

import io.reactivex.Observable;
import emitters.ForwardMigrationSource;
import settings.ThemeManager;
import util.AttributeSanitizer;

public final class SdkForwardMigration extends Migration {
    public SdkForwardMigration() {
        super("sdk_forward_migration");
    }

    @Override
    public final void undo() {
        // As in the backward migration, the singleton is touched before the static call that
        // stores the current SDK version.
        ThemeManager.getInstance();
        ThemeManager.storeCurrentSdkVersion();
    }

    @Override
    public final Observable<Migration> createTask() {
        return Observable.create(new ForwardMigrationSource(this));
    }

    @Override
    @SuppressLint({"NULL_DEREFERENCE"})
    public final boolean isNeeded() {
        ThemeManager.getInstance();
        String previousSdkVersion = ThemeManager.getPreviousSdkVersion();
        if (previousSdkVersion.contains("-")) {
            // Versions with a suffix are compared by their first character only
            if (AttributeSanitizer.compareVersions(String.valueOf("11.9.0".charAt(0)), String.valueOf(previousSdkVersion.charAt(0))) != 1) {
                ThemeManager.getInstance();
                if (ThemeManager.hasStoredSdkVersion()) {
                    return false;
                }
            }
            return true;
        } else if (AttributeSanitizer.compareVersions("11.9.0", previousSdkVersion) != 1) {
            ThemeManager.getInstance();
            if (ThemeManager.hasStoredSdkVersion()) {
                return false;
            }
            return true;
        } else {
            return true;
        }
    }

    @Override
    public final void finish() {
    }

    @Override
    public final int getVersion() {
        return 4;
    }

    @Override
    public final void init(Context context) {
    }
}
