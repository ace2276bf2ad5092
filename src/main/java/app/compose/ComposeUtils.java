/*
 * Builds a subcomposition holder in one static call: it hands view and c to updates.Updater.set on
 * composer, enables reusing on that same composer, then returns a fresh ComposeState.
 */
package app.compose;

import androidx.compose.ui.platform.ViewConfiguration;

import androidx.compose.runtime.Composer;
import crash.ui.ComposeState;

import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeUtils {

    /**
     * renderNode, not composer, is what ends up inside the returned ComposeState.
     */
    public static ComposeState createSubcomposition(Composer composer, ViewConfiguration view, kotlin.jvm.functions.Function2<ComposeUiNode, ViewConfiguration, kotlin.Unit> c, Composer renderNode) {
        updates.Updater.set(composer, view, c);
        composer.enableReusing();
        return new ComposeState<>(renderNode);
    }
}
