package app.ui.text;

import android.content.Context;

import java.util.Locale;

import app.api.Feature;
import app.api.FeatureFlags;
import settings.ThemeManager;

/**
 * The SDK state that the feature screens read: the locale, each feature's state and the theme's
 * colours.
 */
public final class AppStateChecker {
    public static Locale getLocale(Context context) {
        return ThemeManager.getLocale(context);
    }

    public static Feature.FeatureState getFeatureState(Feature feature) {
        return FeatureFlags.getInstance().getFeatureState(feature);
    }

    public static boolean isFeatureEnabled(Feature feature) {
        return getFeatureState(feature) == Feature.FeatureState.ENABLED;
    }

    public static int getPrimaryColor() {
        return ThemeManager.getThemeColor();
    }

    public static int getAccentColor() {
        return ThemeManager.getThemeColor();
    }

    public static int getToolbarColor() {
        return ThemeManager.getThemeColor();
    }
}
