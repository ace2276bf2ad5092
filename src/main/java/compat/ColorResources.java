package compat;

import androidx.core.content.ContextCompat;

/**
 * The SDK's colour lookups: ContextColors is another name of androidx's ContextCompat, whose
 * static methods (getColor) it inherits.
 */
public final class ColorResources {
    private ColorResources() {
    }

    public static class ContextColors extends ContextCompat {
        protected ContextColors() {
        }
    }
}
