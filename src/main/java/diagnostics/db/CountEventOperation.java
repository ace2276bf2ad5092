package diagnostics.db;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Lambda;

/** Adds count to the row of key in sdk_events, making the row when the key has none. */
public final class CountEventOperation extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String key;
    public final int count;

    public CountEventOperation(String key, int count) {
        super(1);
        this.key = key;
        this.count = count;
    }

    @Override
    public final Object invoke(Object argument) {
        SQLiteDatabase database = (SQLiteDatabase) argument;
        database.execSQL("INSERT OR IGNORE INTO sdk_events (key, count) VALUES (?, 0)", new Object[]{key});
        database.execSQL("UPDATE sdk_events SET count = count + ? WHERE key = ?", new Object[]{count, key});
        return kotlin.Unit.INSTANCE;
    }
}
