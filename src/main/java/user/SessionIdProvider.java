package user;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.api.AppContext;

/**
 * Who the SDK's user is (uuid, email, name) and the current session id. The user is kept in the
 * "instabug" preferences; the session id lives for the process.
 */
public class SessionIdProvider {
    public static volatile String sessionId;
    private static volatile String deviceId;
    private static volatile String sessionToken;

    private static SharedPreferences prefs() {
        Context context = AppContext.getApplicationContext();
        return context == null ? null : context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString(key, null);
    }

    private static void put(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    /** The user's uuid, made on first use. */
    public static synchronized String getUserUuid() {
        String uuid = get("ib_user_uuid");
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // Written at once (commit): this holds the class's lock while it writes the new uuid.
            SharedPreferences prefs = prefs();
            if (prefs != null) {
                prefs.edit().putString("ib_user_uuid", uuid).commit();
            }
        }
        return uuid;
    }

    public static String getUUID() {
        return getUserUuid();
    }

    public static void setUserUuid(String uuid) {
        put("ib_user_uuid", uuid);
    }

    public static String getUserEmail() {
        return settings.ThemeManager.getIdentifiedEmail();
    }

    public static String getIdentifiedEmail() {
        return getUserEmail();
    }

    public static void setEmail(String email) {
        settings.ThemeManager.setIdentifiedEmail(email);
    }

    public static void setCrashesEmail(String email) {
        put("ib_crashes_email", email);
    }

    public static String getUsername() {
        return get("ib_user_name");
    }

    public static void setUsername(String name) {
        put("ib_user_name", name);
    }

    public static boolean isLoggedIn() {
        String email = getUserEmail();
        return email != null && !email.isEmpty();
    }

    /**
     * Forgets the identified user and resets the user's data (app.action.ResetUserAction: a new
     * uuid, the session count and ids). The core event user/logged_out
     * tells the SDK's parts (app.api.SdkEventListener), as app.action.LoggedInEventAction tells
     * them of a login.
     */
    public static void logout() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove("ib_identified_email").remove("ib_user_name").apply();
        }
        new app.action.ResetUserAction(UUID.randomUUID().toString()).run();
        app.anr.EventPublisher.publish(new encryption.EncryptionState("user", "logged_out"));
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getCurrentSessionId() {
        return sessionId;
    }

    public static void setSessionId(String id) {
        sessionId = id;
    }

    /** Starts a new session id. */
    public static void refresh() {
        sessionId = UUID.randomUUID().toString();
    }

    public static void clear() {
        sessionId = null;
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getSessionToken() {
        return sessionToken;
    }

    public static void setSessionToken(String token) {
        sessionToken = token;
    }
}
