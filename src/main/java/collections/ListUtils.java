package collections;

import java.util.ArrayList;
import java.util.Collection;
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

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static ArrayList toArrayList(Collection collection) {
        return new ArrayList(collection);
    }

    public static List copyOf(Collection collection) {
        return CollectionsKt.toList(collection);
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static Sequence asSequence(List list) {
        return Sequences.of(CollectionsKt.asSequence(list));
    }
}
