/*
 * A ListMapper whose map returns its argument unchanged after a null check, plus a static helper
 * that invokes a composable lambda and then opens two replaceable groups on the composer.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import crash.ui.ComposeState;

import kotlin.jvm.internal.Intrinsics;

import transform.ListMapper;

import java.util.List;

public final class IdentityListMapper implements ListMapper {

    @Override
    public final List map(List list) {
        // A null list fails here, with the parameter reported as "it", instead of being passed
        // through.
        Intrinsics.checkNotNullParameter(list, "it");
        return list;
    }

    public static void emitLayout(int index, ComposableLambda tag, ComposeState slotTable, Composer composer, int flags, int groupIndicator) {
        tag.invoke(slotTable, composer, index);
        // Compose expects each started group to be closed later by a matching end call, so the
        // caller owns closing both.
        composer.startReplaceableGroup(flags);
        composer.startReplaceableGroup(groupIndicator);
    }
}
