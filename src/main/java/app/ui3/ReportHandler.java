/*
 * Runs the stored callback only when a submit status maps to state 1. A status of 0 leaves the
 * state at -1, so nothing runs.
 */
package app.ui3;

import app.api.SubmitCallback;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ReportHandler implements SubmitCallback {

    public final Function0 handler;

    public ReportHandler(Function0 callback) {
        this.handler = callback;
    }

    @Override
    public void onResult(int status) {
        Function0 callback = handler;
        Intrinsics.checkNotNullParameter(callback, "$reportSubmittedHandler");
        int state = -1;
        if (status != 0) {
            int[] ordinals = InstabugController.FeatureGuard.StateMap.stateOrdinals;
            if (status == 0) {
                throw null;
            }
            // Status 3 reads stateOrdinals[2]; a status above the array length throws.
            state = ordinals[status - 1];
        }
        if (state == 1) {
            callback.invoke();
        }
    }
}
