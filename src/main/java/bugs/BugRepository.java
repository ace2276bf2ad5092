package bugs;

import logging.InstabugLog;

/** The crash side's debug log. */
public final class BugRepository {
    private BugRepository() {
    }

    public static void log(String message) {
        InstabugLog.d("IBG-CR", message);
    }
}
