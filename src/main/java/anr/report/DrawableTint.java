package anr.report;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import app.ui.text.AppStateChecker;

// Applies a tint to a given drawable based on the application's accent color.
public final class DrawableTint {
    public static void tintDrawable(Drawable drawable) {
        int accentColor = AppStateChecker.getAccentColor();
        // SRC_IN replaces each pixel's color with the accent while keeping its alpha.
        drawable.clearColorFilter();
        drawable.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
    }
}
