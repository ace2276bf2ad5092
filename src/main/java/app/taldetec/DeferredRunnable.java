package app.taldetec;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import thanks.ThanksDismissRunnable;
import thanks.ThanksFragment;

/**
 * The target must match the kind. Kind 0 invokes the callback, and every other value schedules
 * dismissal of the thanks fragment.
 */
public final class DeferredRunnable implements Runnable {
    // Selects which of the actions below this runnable performs.
    public final int kind;
    public final Object target;

    public DeferredRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke();
                return;
            default:
                ThanksFragment thanksFragment = (ThanksFragment) obj;
                int code = ThanksFragment.CODE;
                // Dismissal is scheduled only if a fragment tagged Instabug-Thanks-Fragment is still
                // present. It runs 3000 ms later on the calling thread's looper.
                Fragment findFragmentByTag = thanksFragment.Z0().findFragmentByTag("Instabug-Thanks-Fragment");
                if (findFragmentByTag != null) {
                    new Handler().postDelayed(new ThanksDismissRunnable(thanksFragment, findFragmentByTag), 3000L);
                    return;
                }
                return;
        }
    }
}
