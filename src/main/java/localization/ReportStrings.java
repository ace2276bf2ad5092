/*
 * Returns the text of a bug-report string resource in the locale ThemeManager reports for the
 * context, resolved through RtlUtils.
 */
package localization;

import android.content.Context;

import anr.report.RtlUtils;

import api.LocalizationKeys;

import settings.ThemeManager;

/**
 * The bug-report screens' texts in the SDK's locale.
 */
public final class ReportStrings {
    private ReportStrings() {
    }

    public static String getLocalizedString(Context context, LocalizationKeys.Key key, int resId) {
        return RtlUtils.getLocalizedString(resId, context, ThemeManager.getLocale(context), null);
    }
}
