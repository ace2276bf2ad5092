package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

public final class SlotHelper {

    /**
     * Each argument is forwarded as given; only anchorState is checked for null.
     */
    public static void applyValue(Number index, Modifier anchorState, String offsetDirection, Composer composer, int verticalAlignment) {
        index.intValue();
        Intrinsics.checkNotNullParameter(anchorState, offsetDirection);
        composer.startReplaceableGroup(verticalAlignment);
    }
}
