/*
 * Text-change callback that stores each new value in $query$delegate.
 */
package app.library.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextInputLambda extends Lambda implements Function1<String, Unit> {
    public final HapticFeedback $controller;
    public final MutableState<String> $query$delegate;

    public TextInputLambda(HapticFeedback controller, MutableState<String> mutableState) {
        super(1);
        this.$controller = controller;
        this.$query$delegate = mutableState;
    }

    @Override
    public final Unit invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // $controller.a(0) runs only for non-empty input. An empty string skips that call but is
        // still stored, so the state always holds the latest text.
        if (it.length() > 0) {
            this.$controller.a(0);
        }
        this.$query$delegate.setValue(it);
        return Unit.INSTANCE;
    }
}
