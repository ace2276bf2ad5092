/*
 * Decides whether pending SDK log files should be uploaded now and, if so, queues the upload. It
 * first fills the shared LogsSyncManager with the current user's UUID and email. It then requires
 * a context and an app token, email or UUID sync to be enabled, and the configured interval to
 * have passed since the last recorded upload. If all of these hold, it attaches the shared
 * LogUploader and hands the log files to the manager's debouncer. A native linkage failure during
 * this work disables the SDK.
 */
package app.api;

import android.content.Context;
import android.util.Pair;

import com.instabug.library.networkv2.NetworkManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

import actions.DisableAction;
import app.action.Action;
import app.logs.LogUploader;
import app.logs.LogsSyncManager;
import capabilities.CapabilityProvider;
import commands.StateRegistry;
import configs.SyncSettings;
import files.LogFileHelper;
import logging.InstabugLog;
import preferences.SharedPreferences2;
import user.SessionIdProvider;
import settings.ThemeManager;
import storage.SharedPreferencesFactory;

/**
 * Represents an operation that performs the synchronization of any pending logs to the server
 */
public final class LogSyncTask implements Action {
    public final SdkCore core;

    public LogSyncTask(SdkCore core) {
        this.core = core;
    }

    @Override
    public final void run() {
        SdkCore sdkCore = core;
        LogsSyncManager manager;
        // The process-wide manager is created lazily under its class lock, so concurrent runs
        // share one instance.
        synchronized (LogsSyncManager.class) {
            if (LogsSyncManager.instance == null) {
                LogsSyncManager.instance = new LogsSyncManager();
            }
            manager = LogsSyncManager.instance;
        }
        String userUuid = SessionIdProvider.getUserUuid();
        String userEmail = SessionIdProvider.getUserEmail();
        // The user identifiers are refreshed on every run, even when no upload follows.
        manager.userUuid = userUuid;
        manager.userEmail = userEmail;
        if (sdkCore.getContext() != null) {
            if (ThemeManager.getInstance().getAppToken() != null) {
                Context context = sdkCore.getContext();
                String appToken = ThemeManager.getInstance().getAppToken();
                try {
                    if (manager.isEmailSyncEnabled() || manager.isUuidSyncEnabled()) {
                        boolean syncDue = false;
                        SyncSettings syncSettings = manager.configuration.syncSettings;
                        if (syncSettings != null) {
                            long syncInterval = syncSettings.syncInterval;
                            long currentTimeMillis = System.currentTimeMillis();
                            SharedPreferences2 preferences = SharedPreferencesFactory.getSharedPreferences(context, "instabug");
                            // A missing preferences store or timestamp counts as 0, so the first
                            // sync is due at once. Example: with a 3600-second interval and an
                            // upload 30 minutes ago, 1,800,000 ms have elapsed, which is not above
                            // 3,600,000, so nothing is queued.
                            if (currentTimeMillis - (preferences != null ? preferences.getLong("logs_last_uploaded_at", 0L) : 0L)
                                    > TimeUnit.SECONDS.toMillis(syncInterval)) {
                                syncDue = true;
                            }
                        }
                        if (syncDue) {
                            NetworkManager networkManager = new NetworkManager();
                            CapabilityProvider capabilityProvider = new CapabilityProvider();
                            LogUploader uploader;
                            synchronized (LogUploader.class) {
                                if (LogUploader.instance == null) {
                                    LogUploader.instance = new LogUploader(networkManager, capabilityProvider, manager);
                                }
                                uploader = LogUploader.instance;
                            }
                            manager.uploader = uploader;
                            String email = manager.userEmail;
                            String uuid = manager.userUuid;
                            // Email takes precedence over UUID. When neither is present with its
                            // sync enabled, both parts stay empty strings.
                            Pair<String, String> identifiers = new Pair<>("", "");
                            if (email != null && manager.isEmailSyncEnabled()) {
                                String hashed = manager.hashIdentifier(email);
                                String encoded = manager.encodeIdentifier(email);
                                identifiers = new Pair<>(hashed, encoded);
                            } else if (uuid != null && manager.isUuidSyncEnabled()) {
                                String hashed = manager.hashIdentifier(uuid);
                                String encoded = manager.encodeIdentifier(uuid);
                                identifiers = new Pair<>(hashed, encoded);
                            }
                            String first = identifiers.first;
                            String second = identifiers.second;
                            File directory = LogFileHelper.getLogsDirectory(context);
                            if (directory.exists()) {
                                File[] files = directory.listFiles();
                                // listFiles returns null on an I/O error or when the path is not a
                                // directory. The upload also needs the uploader assigned above.
                                if (files != null && manager.uploader != null) {
                                    // The encoded identifier is passed before the hashed one, the
                                    // reverse of their order in the pair.
                                    manager.debouncer.debounce(new app.logs.LogSyncTask(manager, files, second, first, appToken));
                                }
                            }
                        }
                    }
                } catch (UnsatisfiedLinkError e) {
                    // UnsatisfiedLinkError means a native method could not be linked. The SDK is
                    // then disabled through the state registry while holding the Instabug class
                    // lock.
                    InstabugLog.warn("IBG-Core", "Error while syncing logs", e);
                    synchronized (Instabug.class) {
                        StateRegistry.execute(new DisableAction(), "Instabug.disable");
                    }
                }
            }
        }
    }
}
