package app.compose;

import crash.ui.j_2;
import crash.ui.v2_2;

import np.Intrinsics;

import transform.ListMapper;

import java.util.List;

public final class IdentityListMapper implements ListMapper {

    @Override
    public final List map(List list) {
        Intrinsics.f(list, "it");
        return list;
    }

    /**
     * Unrelated to map. It emits flags before groupIndicator.
     */
    public static void emitLayout(int index, n0.a_2 tag, v2_2 slotTable, j_2 composer, int flags, int groupIndicator) {
        tag.L(slotTable, composer, index);
        composer.e(flags);
        composer.e(groupIndicator);
    }
}
