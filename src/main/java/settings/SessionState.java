package settings;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK's in-memory settings for this process: what the app set through the SDK's API.
 */
public class SessionState {
    private static SessionState instance;

    public volatile String appToken;
    public volatile boolean disabled;
    public volatile Object customTextPlaceholders;
    public volatile int configValue;
    public volatile Object invokeCallback;
    public volatile Object dismissCallback;
    public volatile boolean initialScreenshot = true;
    /** Files the app attached to the next report: uri to file name. */
    public final Map<android.net.Uri, String> fileAttachments = new LinkedHashMap<>();

    public static synchronized SessionState getInstance() {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }
}
