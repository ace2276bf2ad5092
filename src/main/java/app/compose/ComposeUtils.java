package app.compose;

import androidx.compose.ui.platform.s2_2;

import crash.ui.k_2;
import crash.ui.v2_2;

import m1.f_2$a_2$e;

public final class ComposeUtils {

    /**
     * renderNode, not composer, is what ends up inside the returned v2_2.
     */
    public static v2_2 createSubcomposition(k_2 composer, s2_2 view, f_2$a_2$e c, k_2 renderNode) {
        e.f_2.t(composer, view, c);
        composer.h();
        return new v2_2<>(renderNode);
    }
}
