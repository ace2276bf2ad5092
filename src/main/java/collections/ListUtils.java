package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

import sequences.Sequence;
import sequences.Sequences;

/** Collection helpers of the Kotlin runtime. */
public final class ListUtils {
    private ListUtils() {
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static Sequence asSequence(List list) {
        return Sequences.of(CollectionsKt.asSequence(list));
    }
}
