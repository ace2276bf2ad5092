/*
 * Turns an index-based callback into an item-based one. invoke looks up the ClipsItem at idx in
 * $options and passes it, together with the unchanged receiver, to $content, returning whatever
 * $content returns.
 */
package app.library.ui;

import app.clipping.ClipsItem;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemValueLambda extends Lambda<Object> implements Function2<Object, Integer, Object> {
    public final Function2<Object, ClipsItem, Object> $content;
    public final List<? extends ClipsItem> $options;

    public ItemValueLambda(List<? extends ClipsItem> list, Function2<Object, ClipsItem, Object> itemSpanLambda) {
        super(2);
        this.$content = itemSpanLambda;
        this.$options = list;
    }

    @Override
    public final Object invoke(Object items, Integer idx) {
        // A null receiver is rejected before the lookup.
        Intrinsics.checkNotNullParameter(items, "$this$null");
        return this.$content.invoke(items, this.$options.get(idx.intValue()));
    }
}
