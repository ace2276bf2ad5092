package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The SDK's colour and permission lookups: ContextColors is another name of androidx's
 * ContextCompat, whose static methods (getColor) it inherits.
 */
public final class ColorResources {
    private ColorResources() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) when the app holds the permission. */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static class ContextColors extends ContextCompat {
        protected ContextColors() {
        }
    }
}
