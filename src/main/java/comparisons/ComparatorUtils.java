package comparisons;

import kotlin.comparisons.ComparisonsKt;

/** Compares two values of which either may be null (null first). */
public final class ComparatorUtils {
    private ComparatorUtils() {
    }

    public static int compareNullable(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
