package theme;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.AppContext;
import app.ui.text.AppStateChecker;

/**
 * The SDK's settings (settings.ThemeManager), with what a report reads of them: the app's colours
 * as the SDK shows them, the user data the app set, and the sessions counted so far.
 */
public final class ThemeManager extends settings.ThemeManager {
    private ThemeManager() {
    }

    /** Set off once the user's uuid change is sent (app.dispatch2.ResultDispatcher), on again when it fails. */
    public static volatile boolean enabled = true;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /** The sessions counted so far ("ib_sessions_count"). */
    public static int getUserId() {
        Context context = AppContext.getApplicationContext();
        return context == null ? 0 : context.getSharedPreferences("instabug", Context.MODE_PRIVATE).getInt("ib_sessions_count", 0);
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
