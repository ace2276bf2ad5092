package app.crash;

import app.fenrotix.Pair2;

import kotlin.jvm.functions.Function1;

import java.io.File;

import runtime.BaseDialogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class NullStarterPredicate extends BaseDialogBuilder implements Function1 {
    public static final NullStarterPredicate instance = new NullStarterPredicate();

    public NullStarterPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Pair2 pair = (Pair2) value;
        Intrinsics.checkNotNullParameter(pair, "$dstr$_u24__u24$starterFile");
        return ((File) pair.second) == null;
    }
}
