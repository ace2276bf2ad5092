package theme;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.AppContext;
import app.ui.text.AppStateChecker;

/** The app's colours as the SDK shows them, and the user data the app set, for a report. */
public final class ThemeManager {
    private ThemeManager() {
    }

    public static String getThemeColors() {
        String colors = SessionState.colors;
        if (colors == null) {
            try {
                colors = new JSONObject().put("primary_color", AppStateChecker.getPrimaryColor())
                        .put("accent_color", AppStateChecker.getAccentColor()).toString();
            } catch (JSONException e) {
                colors = "{}";
            }
            SessionState.colors = colors;
        }
        return colors;
    }

    /** The user data the app set ("ib_user_data" in the SDK's preferences). */
    public static String getThemeFonts() {
        Context context = AppContext.getApplicationContext();
        return context == null ? null : context.getSharedPreferences("instabug", Context.MODE_PRIVATE).getString("ib_user_data", null);
    }
}
