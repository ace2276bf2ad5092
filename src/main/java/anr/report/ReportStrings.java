package anr.report;

import app.api.CustomTextPlaceHolder;
import app.api.StringKeys;

import settings.SessionState;

/**
 * The SDK's texts with the app's replacements (Instabug.setCustomTextPlaceHolders) applied.
 */
public final class ReportStrings {
    private ReportStrings() {
    }

    /** The app's text for the key when it set one, else the SDK's own. */
    public static String wrap(StringKeys.Key key, String fallback) {
        Object placeholders = SessionState.getInstance().customTextPlaceholders;
        if (placeholders instanceof CustomTextPlaceHolder) {
            String text = ((CustomTextPlaceHolder) placeholders).get(CustomTextPlaceHolder.Key.valueOf(key.name()));
            if (text != null) {
                return text;
            }
        }
        return fallback;
    }
}
