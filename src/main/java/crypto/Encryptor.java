package crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.api.AppContext;

/**
 * Encrypts the values the SDK stores (deterministically, so that an encrypted query argument
 * matches the stored value) with the SDK's key, made once and kept in its preferences. A value
 * that can't be handled is returned as it is.
 */
public class Encryptor {
    private static byte[] key;

    /** The SDK's key, or null before the SDK has a context. */
    public static synchronized byte[] key() {
        if (key == null) {
            Context context = AppContext.getApplicationContext();
            if (context == null) {
                return null;
            }
            SharedPreferences prefs = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
            String stored = prefs.getString("ib_files_key", null);
            if (stored == null) {
                byte[] made = new byte[16];
                new SecureRandom().nextBytes(made);
                prefs.edit().putString("ib_files_key", Base64.encodeToString(made, Base64.NO_WRAP)).apply();
                key = made;
            } else {
                key = Base64.decode(stored, Base64.NO_WRAP);
            }
        }
        return key;
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        byte[] k = key();
        if (k == null) {
            throw new GeneralSecurityException("no key yet");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(new byte[16]));
        return cipher;
    }

    public static String encrypt(int keyType, String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(value.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            logging.InstabugLog.e("IBG-Core", "Value encryption failed (key " + keyType + ")", e);
            return value;
        }
    }

    public static String decrypt(int keyType, String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(value, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Stored before encryption was turned on.
            return value;
        }
    }
}
