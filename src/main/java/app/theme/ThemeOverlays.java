package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.instabug.all.R;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlays {
    // 16842752 is android.R.attr.theme
    public static final int[] themeAttrs = {16842752, R.attr.theme};
    public static final int[] overlayAttrs = {com.ralviza.fenrotix.R.attr.materialThemeOverlay};

    /**
     * Returns the context unchanged when no materialThemeOverlay is set, or when it is already a
     * ContextThemeWrapper of that id, so repeated calls never stack a second wrapper for the same
     * overlay.
     */
    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        boolean alreadyWrapped = false;
        TypedArray overlayAttr = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeResId = overlayAttr.getResourceId(0, 0);
        overlayAttr.recycle();
        if (themeResId != 0 && (context instanceof ContextThemeWrapper)) {
            alreadyWrapped = ((ContextThemeWrapper) context).getThemeResId() == themeResId;
        }
        if (themeResId == 0 || alreadyWrapped) {
            return context;
        }
        ContextThemeWrapper wrappedContext = new ContextThemeWrapper(context, themeResId);
        TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
        int androidThemeResId = a.getResourceId(0, 0);
        int appThemeResId = a.getResourceId(1, 0);
        a.recycle();
        // An android:theme value takes precedence over the app theme attribute, and force=true
        // lets it override styles set by the overlay.
        int i = androidThemeResId != 0 ? androidThemeResId : appThemeResId;
        if (i != 0) {
            wrappedContext.getTheme().applyStyle(i, true);
        }
        return wrappedContext;
    }
}
