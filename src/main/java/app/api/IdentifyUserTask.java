/*
 * Identifies a user from an email and username when run. It rejects a blank email and does nothing
 * when the trimmed email already matches the logged-in identity, ignoring case. Otherwise it logs
 * out any previous user, stores the new identity and derives a user id by hashing the email with
 * the app token. It then queues the session and login actions under that id and starts a
 * background user sync. Every run with a context ends with a log line that records only whether
 * each input was empty.
 */
package app.api;

import logging.SdkLog;

import app.threads.BackgroundExecutor;

import app.action.ActionQueue;
import app.action.AppInfoRequest;
import app.action.IncrementSessionCountAction;
import app.action.LoggedInEventAction;
import app.action.MigrateAnonymousAttributesAction;
import app.action.SetUserIdentifierAction;
import app.action.StartSessionAction;

import app.ui.text.AppStateChecker;

import settings.ThemeManager;

import firebase.instanceid.HashUtils;

import tasks.SafeRunnable;

import user.SessionIdProvider;
import user.UserSyncTask;

import java.util.concurrent.Executor;

public final class IdentifyUserTask implements SafeRunnable {
    public final Object username;
    public final Object email;

    public IdentifyUserTask(String str, String str2) {
        this.username = str;
        this.email = str2;
    }

    @Override
    public final void run() {
        // The fields are typed Object but always hold the Strings passed to the constructor, so
        // these casts succeed; either value may be null.
        String str2 = (String) this.username;
        String str3 = (String) this.email;
        if (AppContext.getApplicationContext() != null) {
            // The labeled block lets the already-identified case jump past all identification
            // steps and still reach the summary log below.
            identify:
            {
                if (AppContext.getApplicationContext() == null) {
                    SdkLog.error("IBG-Core", "Context passed to identify is null");
                } else if (str3 == null || str3.trim().isEmpty()) {
                    SdkLog.error("IBG-Core", "Empty email, Can't identify user");
                } else {
                    String trim = str3.trim();
                    if (SessionIdProvider.isLoggedIn()) {
                        ThemeManager themeManager = ThemeManager.getInstance();
                        themeManager.getClass();
                        // Already identified with this email
                        if (ThemeManager.getIdentifiedEmail().equalsIgnoreCase(trim)) {
                            break identify;
                        }
                    }
                    // Switching to a different email logs out the current user before the new
                    // email and username are saved.
                    if (SessionIdProvider.isLoggedIn()) {
                        SessionIdProvider.logout();
                    }
                    SessionIdProvider.setEmail(trim);
                    SessionIdProvider.setUsername(str2);
                    ThemeManager themeManager2 = ThemeManager.getInstance();
                    themeManager2.getClass();
                    // The id comes from the trimmed email followed directly by the app token. If
                    // the hash returns null, no actions are queued and no uuid is saved, but the
                    // email, username and user sync still go ahead.
                    String c = HashUtils.hash(trim + ThemeManager.getAppToken());
                    if (c != null) {
                        Executor executor = BackgroundExecutor.getExecutor();
                        // The actions are queued in this order on the background executor and run
                        // only after dispatch(). The uuid is saved right after dispatch is called.
                        ActionQueue actionQueue = new ActionQueue(executor);
                        actionQueue.enqueue(new IncrementSessionCountAction(c));
                        actionQueue.enqueue(new StartSessionAction(c));
                        actionQueue.enqueue(new MigrateAnonymousAttributesAction(c));
                        actionQueue.enqueue(new AppInfoRequest(c));
                        actionQueue.enqueue(new SetUserIdentifierAction(c));
                        actionQueue.enqueue(new LoggedInEventAction());
                        actionQueue.dispatch();
                        SessionIdProvider.setUserUuid(c);
                    }
                    // The crash email is set only when the custom identified-email feature is
                    // DISABLED; in any other state it is left unchanged.
                    if (AppStateChecker.getFeatureState(Feature.CRASHES_CUSTOM_IDENTIFIED_EMAIL) == Feature.FeatureState.DISABLED) {
                        SessionIdProvider.setCrashesEmail(trim);
                    }
                    BackgroundExecutor.getExecutor().execute(new UserSyncTask());
                }
            }
            // Only emptiness is logged, never the values. The username check uses isEmpty without
            // trimming, so "  " counts as non-empty.
            StringBuilder sb = new StringBuilder("identifyUser username: ");
            sb.append(str2 == null || str2.isEmpty() ? "empty_username" : "non-empty-username");
            sb.append(" email: ");
            sb.append(str3 == null || str3.isEmpty() ? "empty-email" : "non-empty-email");
            SdkLog.info("IBG-Core", sb.toString());
            return;
        }
        // Without an application context nothing is validated or stored.
        SdkLog.error("IBG-Core", "identifyUser failed to execute due to null app context");
    }
}
