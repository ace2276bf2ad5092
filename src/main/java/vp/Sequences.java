package vp;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** Kotlin's sequence map, keeping its source and transformer apart. */
public final class Sequences {
    private Sequences() {
    }

    public static MappedSequence map(Sequence source, Function1 transformer) {
        return new MappedSequence(source, transformer);
    }
}
