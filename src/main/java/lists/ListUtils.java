package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** List helpers of the Kotlin runtime. */
public final class ListUtils {
    private ListUtils() {
    }

    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
