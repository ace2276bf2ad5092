package app.taldetec;

import android.os.Handler;
import android.os.Looper;

import np.n_2;

/**
 * Work posted to the returned handler runs on the thread of the given looper.
 */
public final class HandlerFactory extends n_2 implements mp.a_2 {
    public final Looper looper;

    public HandlerFactory(Looper looper) {
        super(0);
        this.looper = looper;
    }

    @Override
    public final Object h0() {
        return new Handler(this.looper);
    }
}
