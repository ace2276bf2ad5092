package app.crash;

import android.content.Context;

import app.api.AppContext;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 gives the root directory of the crashes: the application's files directory, or null
 * before the SDK has a context.
 */
public final class ResponseHandler implements Function0 {
    public final CrashWatcher owner;
    public final int kind;

    public ResponseHandler(CrashWatcher owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Context context = AppContext.getApplicationContext();
        return context == null ? null : context.getFilesDir();
    }
}
