/*
 * Maps a list index to the label of the ClipsItem at that position in $options. An index outside
 * the list throws from List.get, and a null index fails on unboxing.
 */
package app.library.ui;

import app.clipping.ClipsItem;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemTextLambda extends Lambda<String> implements Function1<Integer, String> {
    public final List<? extends ClipsItem> $options;

    public ItemTextLambda(List<? extends ClipsItem> list) {
        super(1);
        this.$options = list;
    }

    @Override
    public final String invoke(Integer it) {
        ClipsItem option = this.$options.get(it.intValue());
        return option.label();
    }
}
