package text;

import kotlin.text.StringsKt;

/** String helpers of the Kotlin runtime, the delimiter given first. */
public final class StringsKt2 {
    private StringsKt2() {
    }

    public static String substringBefore(String delimiter, String string) {
        return StringsKt.substringBefore(string, delimiter, string);
    }

    public static String substringAfter(String delimiter, String string) {
        return StringsKt.substringAfter(string, delimiter, string);
    }

    public static boolean startsWith(String string, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(string, prefix, ignoreCase);
    }
}
