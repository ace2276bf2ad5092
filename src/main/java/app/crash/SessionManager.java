package app.crash;

import java.io.File;
import java.util.List;

/**
 * The crashes directory of the SDK: one directory per session, listed for upload and cleaned once
 * every registered watcher has given its consent.
 */
public interface SessionManager {
    void setSessionId(String sessionId);

    void registerWatcher();

    File getCrashDir();

    File getCurrentCrashDir();

    void removeWatcher();

    List listCrashes();

    void setConsent(boolean deleteAll);
}
