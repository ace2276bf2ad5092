package app.events;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Reads the OS's records of how the app's processes ended (Android R and later) since the time
 * kept under the given key (prefs "instabug_crash"; the key's default when none is kept), oldest
 * first, and keeps the newest record's time, so each record is read once per key.
 */
public final class ExitInfoExtractor {
    public final Pair<String, Long> baselineKey;

    public ExitInfoExtractor(Pair<String, Long> baselineKey) {
        this.baselineKey = baselineKey;
    }

    public Extraction extract(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("instabug_crash", Context.MODE_PRIVATE);
        long baseline = prefs.getLong(baselineKey.getFirst(), baselineKey.getSecond());
        List<ApplicationExitInfo> records = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getHistoricalProcessExitReasons(null, 0, 0);
        List<ExitInfo> exitInfos = new ArrayList<>();
        long newest = baseline;
        for (ApplicationExitInfo record : records) {
            if (record.getTimestamp() > baseline) {
                exitInfos.add(new ExitInfo(record.getTimestamp(), record.getReason(), record.getImportance()));
                newest = Math.max(newest, record.getTimestamp());
            }
        }
        exitInfos.sort((first, second) -> Long.compare(first.timestamp, second.timestamp));
        prefs.edit().putLong(baselineKey.getFirst(), newest).apply();
        return new Extraction(exitInfos, baseline);
    }

    /** The records read, and the time they were read since. */
    public static final class Extraction {
        public final List<ExitInfo> exitInfos;
        public final long baseline;

        public Extraction(List<ExitInfo> exitInfos, long baseline) {
            this.exitInfos = exitInfos;
            this.baseline = baseline;
        }
    }
}
