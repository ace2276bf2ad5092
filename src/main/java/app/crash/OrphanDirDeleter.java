package app.crash;

import app.fenrotix.Pair2;
import app.fenrotix.Unit;

import kotlin.jvm.functions.Function1;

import io.FileDeleter;

import java.io.File;

import runtime.BaseDialogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class OrphanDirDeleter extends BaseDialogBuilder implements Function1 {
    public static final OrphanDirDeleter instance = new OrphanDirDeleter();

    public OrphanDirDeleter() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Pair2 pair = (Pair2) value;
        Intrinsics.checkNotNullParameter(pair, "$dstr$dir$starterFile");
        File file = (File) pair.first;
        if (((File) pair.second) == null) {
            FileDeleter.delete(file);
        }
        return Unit.INSTANCE;
    }
}
