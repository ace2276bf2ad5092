package app.fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a font resource (res/font) as a Typeface; null when the font can't be read.
 */
public final class TypefaceLoader {
    private TypefaceLoader() {
    }

    public static Typeface getTypeface(int fontId, Context context) {
        try {
            return ResourcesCompat.getFont(context, fontId);
        } catch (RuntimeException e) {
            logging.InstabugLog.e("IBG-Core", "Loading font " + fontId + " failed", e);
            return null;
        }
    }
}
