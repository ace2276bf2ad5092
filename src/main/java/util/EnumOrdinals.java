package util;

/**
 * Another name of {@link app.util.ArrayUtils}, whose static methods it inherits.
 */
public final class EnumOrdinals extends app.util.ArrayUtils {
    private EnumOrdinals() {
    }
}
