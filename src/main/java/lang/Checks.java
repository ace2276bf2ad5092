package lang;

import kotlin.jvm.internal.Intrinsics;

/** Null checks and string concatenation of the Kotlin runtime. */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static String stringPlus(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
