package anr.report;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * The SDK's strings in the locale the SDK is set to, which may differ from the device's.
 */
public final class RtlUtils {
    private RtlUtils() {
    }

    /** Whether the locale's language is written right to left. */
    public static boolean isRtl(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    /** The string resource in the given locale, formatted with args when they are given. */
    public static String getLocalizedString(int resId, Context context, Locale locale, Object[] args) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        String text = context.createConfigurationContext(configuration).getResources().getString(resId);
        return args == null ? text : String.format(locale, text, args);
    }
}
