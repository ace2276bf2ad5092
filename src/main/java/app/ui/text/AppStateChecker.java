package app.ui.text;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.api.AppContext;
import app.api.Feature;
import app.api.FeatureFlags;
import app.api.SdkState;
import app.api.SdkStateManager;
import app.session.Session;
import settings.SessionState;
import settings.ThemeManager;

/**
 * Questions the SDK's parts ask about the app and the SDK: feature states, foreground, colours,
 * locale, the files attached to the next report, and the encryption of the SDK's files.
 */
public final class AppStateChecker {
    private static final String ENCRYPTED_SUFFIX = ".enc";

    private AppStateChecker() {
    }

    /** Makes sure the SDK's settings are loaded. */
    public static void check() {
        ThemeManager.getInstance();
    }

    /** How long, in milliseconds, the main thread may stall before it counts as an ANR. */
    public static volatile int anrThreshold = 5000;

    public static int getThreshold() {
        return anrThreshold;
    }

    /** How many of the app's screens are started: one while the app is in the foreground, else none. */
    public static int getPendingCount() {
        return isInBackground() ? 0 : 1;
    }

    /** The SDK's current session, or null when none has started. */
    public static Session getCurrentSession() {
        String id = user.SessionIdProvider.getCurrentSessionId();
        return id == null ? null : new Session(id);
    }

    public static Context getApplicationContext() {
        return AppContext.getApplicationContext();
    }

    public static Locale getLocale(Context context) {
        return ThemeManager.getLocale(context);
    }

    public static Feature.FeatureState getFeatureState(Feature feature) {
        return FeatureFlags.getInstance().getFeatureState(feature);
    }

    public static boolean isFeatureEnabled(Feature feature) {
        return AppContext.isEnabled() && getFeatureState(feature) == Feature.FeatureState.ENABLED;
    }

    /** Whether the SDK may capture data for its reports (it is built and enabled). */
    public static boolean isCaptureEnabled() {
        return AppContext.isEnabled();
    }

    public static boolean isInBackground() {
        return !ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    public static boolean isAppInBackground() {
        return isInBackground();
    }

    public static boolean isAppVisible() {
        return !isInBackground();
    }

    /** Whether the SDK itself is on screen (invoked, capturing or recording). */
    public static boolean isForegroundBusy() {
        SdkState state = SdkStateManager.getInstance().state;
        return state != SdkState.ENABLED && state != SdkState.DISABLED && state != SdkState.NOT_BUILT;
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

    public static Map<Uri, String> getAttachmentFiles() {
        return SessionState.getInstance().fileAttachments;
    }

    /**
     * Encrypts the file in place when the SDK's encryption is on; true when the file is left
     * readable to the SDK (encrypted, or encryption off).
     */
    public static boolean encrypt(String path) {
        if (FeatureFlags.getEncryptionState() != Feature.FeatureState.ENABLED) {
            return true;
        }
        return transform(path, Cipher.ENCRYPT_MODE);
    }

    public static boolean decrypt(String path) {
        if (FeatureFlags.getEncryptionState() != Feature.FeatureState.ENABLED) {
            return true;
        }
        return transform(path, Cipher.DECRYPT_MODE);
    }

    private static boolean transform(String path, int mode) {
        Context context = getApplicationContext();
        if (path == null || context == null) {
            return false;
        }
        File file = new File(path);
        File out = new File(path + ENCRYPTED_SUFFIX);
        try {
            byte[] key = crypto.Encryptor.key();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            if (mode == Cipher.ENCRYPT_MODE) {
                byte[] iv = new byte[16];
                new SecureRandom().nextBytes(iv);
                cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                try (InputStream in = new FileInputStream(file); OutputStream os = new FileOutputStream(out)) {
                    os.write(iv);
                    copy(in, new CipherOutputStream(os, cipher));
                }
            } else {
                try (InputStream in = new FileInputStream(file); OutputStream os = new FileOutputStream(out)) {
                    byte[] iv = new byte[16];
                    if (in.read(iv) != 16) {
                        return false;
                    }
                    cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                    copy(new CipherInputStream(in, cipher), os);
                }
            }
            return out.renameTo(file);
        } catch (IOException | GeneralSecurityException e) {
            logging.InstabugLog.e("IBG-Core", "File " + (mode == Cipher.ENCRYPT_MODE ? "encryption" : "decryption") + " failed", e);
            out.delete();
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.close();
    }
}
