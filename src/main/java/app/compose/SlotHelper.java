package app.compose;

import crash.ui.j_2;

import np.Intrinsics;

import r0.h_2;

public final class SlotHelper {

    /**
     * Each argument is forwarded as given; none is checked or transformed here.
     */
    public static void applyValue(Number index, h_2 anchorState, String offsetDirection, j_2 composer, int verticalAlignment) {
        index.intValue();
        Intrinsics.f(anchorState, offsetDirection);
        composer.e(verticalAlignment);
    }
}
