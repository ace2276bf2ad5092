/*
 * Kotlin no-argument function that returns a new Handler bound to the Looper given at
 * construction, so posted work runs on that looper's thread.
 */
package app.taldetec;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Lambda;

public final class HandlerFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Looper looper;

    public HandlerFactory(Looper looper) {
        super(0);
        this.looper = looper;
    }

    @Override
    public final Object invoke() {
        return new Handler(this.looper);
    }
}
