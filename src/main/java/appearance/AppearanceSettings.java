package appearance;

import settings.ThemeManager;

/** The SDK's look: its progress indicators take the primary colour. */
public final class AppearanceSettings {
    public static Integer getProgressColor() {
        return ThemeManager.getInstance().getPrimaryColor();
    }
}
