package anr.report;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;

// Utility class for theme-related operations.
public final class ThemeUtils {

    // Retrieves the color associated with a given theme attribute.
    public static int getThemeColor(Context context, int attrResId) {
        // Reads one attribute; index 0 in getColor below refers to attrResId.
        int[] attrs = new int[]{attrResId};
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
        // Returns 0 when the attribute is missing or not a color; the value is read before
        // recycle.
        int color = ta.getColor(0, 0);
        ta.recycle();
        return color;
    }

    // Resolves a theme attribute and returns its data value.
    public static int resolveThemeAttribute(int attrId, Context context) {
        TypedValue outValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // Passing true follows references, so data holds the final value, not a reference id.
        theme.resolveAttribute(attrId, outValue, true);
        return outValue.data;
    }
}
