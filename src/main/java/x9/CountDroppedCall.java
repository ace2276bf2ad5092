package x9;

import database.SqlDatabase;
import t5.CacheAccessor;

/**
 * Keeps the newest stored APM sessions up to the store limit: the older ones are deleted, and
 * their count is the result (0 when the store holds no more than the limit).
 */
public final class CountDroppedCall implements CacheAccessor.Call {
    public final int storeLimit;

    public CountDroppedCall(int storeLimit) {
        this.storeLimit = storeLimit;
    }

    @Override
    public Object run(SqlDatabase database) {
        return database.delete(new String[]{String.valueOf(storeLimit)}, "apm_session_table",
                "session_id NOT IN (SELECT session_id FROM apm_session_table ORDER BY session_id DESC LIMIT ?)");
    }
}
