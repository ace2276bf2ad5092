package app.logs;

import android.util.Base64;

import com.instabug.library.util.TaskDebouncer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import configs.SyncSettings;
import network.HttpRequest;

/**
 * Decides whether the SDK's logs of the current user are uploaded, and hands the upload to the
 * uploader (see app.api.LogSyncTask). Logs sync only for the users the backend's configuration
 * names, by email or by uuid.
 */
public final class LogsSyncManager implements HttpRequest.Callbacks {
    public static LogsSyncManager instance;

    public volatile String userUuid;
    public volatile String userEmail;
    public volatile LogUploader uploader;
    public final Configuration configuration = new Configuration();
    public final TaskDebouncer debouncer = new TaskDebouncer(2000L);

    /** What the backend set for log sync; nothing syncs until it does. */
    public static final class Configuration {
        public volatile SyncSettings syncSettings;
        public volatile java.util.Set<String> emails = java.util.Collections.emptySet();
        public volatile java.util.Set<String> uuids = java.util.Collections.emptySet();
    }

    public boolean isEmailSyncEnabled() {
        String email = userEmail;
        return email != null && configuration.emails.contains(hashIdentifier(email));
    }

    public boolean isUuidSyncEnabled() {
        String uuid = userUuid;
        return uuid != null && configuration.uuids.contains(hashIdentifier(uuid));
    }

    /** SHA-256 of the identifier, in lower-case hex. */
    public String hashIdentifier(String identifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(identifier.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String encodeIdentifier(String identifier) {
        return Base64.encodeToString(identifier.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Override
    public void onSuccess(Object response) {
        logging.InstabugLog.d("IBG-Core", "logs uploaded: " + response);
    }

    @Override
    public void onError(Object error) {
        logging.InstabugLog.w("IBG-Core", "logs upload failed: " + error);
    }
}
