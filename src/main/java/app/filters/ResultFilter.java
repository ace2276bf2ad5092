package app.filters;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Picks the stored keys of the results kept for the current user; the default picks the user
 * attributes' sync state (key_user_attrs_last_sync, key_user_attrs_hash, key_user_attrs_ttl).
 */
public final class ResultFilter extends Lambda implements Function1 {
    public static final ResultFilter defaultFilter = new ResultFilter();

    public ResultFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        String key = (String) o;
        return key.startsWith("key_user_attrs_");
    }
}
