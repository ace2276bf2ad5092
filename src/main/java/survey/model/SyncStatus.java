/*
 * Converts between int status codes and fixed upper-case names, with both methods agreeing on the
 * same pairs.
 */
package survey.model;

// Maps sync status codes (1..3) to and from their names.
public final class SyncStatus {
    public static String toName(int status) {
        if (status == 1) {
            return "READY_TO_SEND";
        }
        if (status == 2) {
            return "NOT_AVAILABLE";
        }
        if (status != 3) {
            throw null;
        }
        return "SYNCED";
    }

    /**
     * Matching is exact and case-sensitive: "SYNCED" gives 3, while "synced" throws
     * IllegalArgumentException. A null name is rejected before any comparison.
     */
    public static int fromName(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("READY_TO_SEND")) {
            return 1;
        }
        if (name.equals("NOT_AVAILABLE")) {
            return 2;
        }
        if (!name.equals("SYNCED")) {
            throw new IllegalArgumentException("No enum constant com.instabug.survey.common.models.f.".concat(name));
        }
        return 3;
    }
}
