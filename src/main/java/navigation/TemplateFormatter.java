package navigation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fills a string template from its parts: the named parameter must not be null, and the text is
 * the two parts joined.
 */
public final class TemplateFormatter {
    private TemplateFormatter() {
    }

    public static String a(String value, String name, String first, String second) {
        Intrinsics.checkNotNullParameter(value, name);
        return first + second;
    }

    public static String format(String value, String name, String first, String second) {
        return a(value, name, first, second);
    }

    /**
     * The same with a third part.
     */
    public static String format(String value, String name, String first, String second, String third) {
        Intrinsics.checkNotNullParameter(value, name);
        return first + second + third;
    }
}
