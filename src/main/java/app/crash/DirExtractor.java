package app.crash;

import app.fenrotix.Pair2;

import kotlin.jvm.functions.Function1;

import java.io.File;

import runtime.BaseDialogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class DirExtractor extends BaseDialogBuilder implements Function1 {
    public static final DirExtractor instance = new DirExtractor();

    public DirExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Pair2 pair = (Pair2) value;
        Intrinsics.checkNotNullParameter(pair, "$dstr$dir$_u24__u24");
        return (File) pair.first;
    }
}
