package versions;

import survey.model.Condition;

/**
 * Checks the app's version name against a condition's value ("equal" or "not_equal"; the build
 * number orders are AnnouncementValidator's own); other operators never match.
 */
public final class VersionChecker {
    public static boolean check(Condition condition, String currentVersion) {
        switch (condition.operator) {
            case "equal":
                return condition.value.equals(currentVersion);
            case "not_equal":
                return !condition.value.equals(currentVersion);
            default:
                return false;
        }
    }
}
