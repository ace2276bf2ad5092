/*
 * Calls SearchHeaderKt.checkBadge again with the captured BoxScope, Modifier and boolean, plus the
 * Composer passed in. $modifier holds the BoxScope and $config holds the Modifier, and they go to
 * checkBadge in that order. The Integer argument is ignored, $$changed is passed with its lowest
 * bit set, and $$dirty1 is passed as stored.
 */
package app.library.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ModifiedContentLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final int $$dirty1;
    public final Modifier $config;
    public final BoxScope $modifier;
    public final boolean $query;

    public ModifiedContentLambda(BoxScope scope, Modifier modifier, boolean z, int i, int i2) {
        super(2);
        this.$modifier = scope;
        this.$config = modifier;
        this.$query = z;
        this.$$changed = i;
        this.$$dirty1 = i2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        SearchHeaderKt.checkBadge(this.$modifier, this.$config, this.$query, composer, this.$$changed | 1, this.$$dirty1);
        return Unit.INSTANCE;
    }
}
