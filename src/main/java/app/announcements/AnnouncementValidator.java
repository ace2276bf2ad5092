/*
 * Decides whether an announcement may be shown. It checks an app-version condition against either
 * the numeric build code or the current version string, and it checks the announcement's own
 * repetition rule. Both checks write a debug line under the "AnnouncementValidator" tag.
 */
package app.announcements;

import appinfo.VersionCodeProvider;
import announcements.Announcement;
import logging.InstabugLog;
import survey.model.Condition;
import versions.VersionChecker;

public final class AnnouncementValidator {
    public String currentVersion;
    @Deprecated
    public String legacyVersion;

    public AnnouncementValidator(String version, String currentVersion) {
        this.legacyVersion = version;
        this.currentVersion = currentVersion;
    }

    /**
     * Returns false when operator or value is null. The "greater_than" and "less_than" operators
     * compare the parsed value with the build code from VersionCodeProvider. Every other operator
     * is passed to VersionChecker with currentVersion. For example, a value of "120" with build
     * 125 and "greater_than" gives true.
     */
    public final boolean validateAppVersion2(Condition condition) {
        log("validateAppVersion(condition: " + condition + ")");

        if (condition.operator == null || condition.value == null) {
            return false;
        }

        String operator = condition.operator;

        if (operator.equals("greater_than")
                || operator.equals("less_than")
        ) {
            try {
                long targetCode = Long.parseLong(condition.value);
                long currentBuildNumber = VersionCodeProvider.getVersionCode();

                // A value of -1 on either side counts as unknown, so the condition fails instead
                // of being compared.
                if (targetCode == -1 || currentBuildNumber == -1) return false;

                switch (operator) {
                    case "greater_than":
                        return currentBuildNumber > targetCode;

                    case "less_than":
                        return currentBuildNumber < targetCode;

                    default:
                        return false;
                }
            } catch (NumberFormatException ignored) {}
        } else {
            return VersionChecker.check(condition, currentVersion);
        }

        return false;
    }

    /**
     * Returns announcement.shouldShow() unchanged; the call only adds logging.
     */
    public static boolean validateShowingRepetition2(Announcement announcement) {
        boolean shouldShow = announcement.shouldShow();
        log("validateShowingRepetition(announcement: " + announcement + "). ShouldShow ? " + shouldShow);
        return shouldShow;
    }

    public static void log(String m) {
        InstabugLog.d("AnnouncementValidator", m);
    }
}
