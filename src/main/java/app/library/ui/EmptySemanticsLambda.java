/*
 * A shared no-op semantics block: INSTANCE lets one object serve every use. invoke only rejects a
 * null receiver and sets no semantics properties, so the node it is applied to gets none from it.
 */
package app.library.ui;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptySemanticsLambda extends Lambda<Unit> implements Function1<SemanticsPropertyReceiver, Unit> {
    public static final EmptySemanticsLambda INSTANCE = new EmptySemanticsLambda();

    public EmptySemanticsLambda() {
        super(1);
    }

    @Override
    public final Unit invoke(SemanticsPropertyReceiver $this$clearAndSetSemantics) {
        Intrinsics.checkNotNullParameter($this$clearAndSetSemantics, "$this$clearAndSetSemantics");
        return Unit.INSTANCE;
    }
}
