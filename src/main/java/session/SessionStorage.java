package session;

import app.database.DbHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The v3 session's storage: the SDK database its rows go to, opened on first use. */
public final class SessionStorage {
    public static final SessionStorage INSTANCE = new SessionStorage();
    public static final Lazy lazyDatabase = LazyKt.lazy(DbHelper::new);

    private SessionStorage() {
    }
}
