/*
 * Calls OptionsMenuKt.optionRowsContent again with the values captured at construction. invoke
 * takes the Composer as its first argument and ignores the second. The stored $$changed is passed
 * with its lowest bit set, and $$default is passed unchanged.
 */
package app.library.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $green;
    public final boolean $idx;
    public final String $it;
    public final String $this_OptionRow;

    public ContentLambda(int i, int i2, Modifier modifier, String str, String str2, boolean z) {
        super(2);
        this.$green = modifier;
        this.$this_OptionRow = str;
        this.$idx = z;
        this.$it = str2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier = this.$green;
        String str = this.$this_OptionRow;
        boolean z = this.$idx;
        String str2 = this.$it;
        // The argument order differs from the constructor's: the flags come first, then the
        // composer, the modifier, both strings and the boolean.
        OptionsMenuKt.optionRowsContent(this.$$changed | 1, this.$$default, (Composer) obj, modifier, str, str2, z);
        return Unit.INSTANCE;
    }
}
