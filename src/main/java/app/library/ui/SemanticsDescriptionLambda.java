/*
 * Semantics block that sets the node's content description to $content. A null $content is
 * replaced by an empty string, so the setter always receives a non-null value. A null receiver is
 * rejected first.
 */
package app.library.ui;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SemanticsDescriptionLambda extends Lambda<Unit> implements Function1<SemanticsPropertyReceiver, Unit> {
    public final String $content;

    public SemanticsDescriptionLambda(String str) {
        super(1);
        this.$content = str;
    }

    @Override
    public final Unit invoke(SemanticsPropertyReceiver $this$semantics) {
        Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
        SemanticsPropertiesKt.setContentDescription($this$semantics, this.$content != null ? this.$content : "");
        return Unit.INSTANCE;
    }
}
