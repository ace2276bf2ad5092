package app.report2;

import app.api.Feature;
import app.api.FeatureFlags;
import events2.CoreUtils;

/**
 * Moves the bug reports of the plain bugs table (source, app.localization.AppStrings) to the
 * encrypted one (destination, app.localization.SpanishStrings2) when the SDK's version changes
 * (app.tasks2.CoreEventReceiver); that is needed while the SDK's data encryption is on.
 */
public final class BugMigrator {
    public final ReportSource source = CoreUtils.getFirstProvider();
    public final ReportSource destination = CoreUtils.getSecondProvider();

    public static boolean isMigrationNeeded() {
        return FeatureFlags.getEncryptionState() == Feature.FeatureState.ENABLED;
    }
}
