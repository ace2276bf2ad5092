package app.anr.report;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.api.AppContext;

/**
 * Whether the SDK's locale (which may differ from the device's) is written right to left.
 */
public final class LocaleDirection {
    private LocaleDirection() {
    }

    public static boolean isRtl(Context context) {
        return TextUtils.getLayoutDirectionFromLocale(AppContext.getLocale(context)) == View.LAYOUT_DIRECTION_RTL;
    }
}
