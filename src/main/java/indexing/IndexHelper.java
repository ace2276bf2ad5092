package indexing;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Positions kept by name, such as the one the report-table migration (ArabicStrings.migrate)
 * starts again once the tables are created anew.
 */
public final class IndexHelper {
    private static final ConcurrentHashMap<String, Integer> positions = new ConcurrentHashMap<>();

    private IndexHelper() {
    }

    /** Starts the position kept under this name again from zero. */
    public static void reset(String name) {
        positions.remove(name);
    }
}
