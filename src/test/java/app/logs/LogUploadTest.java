/*
 * Runs the SDK's log upload end to end on Robolectric against the backend that SdkHostRule
 * provides. It first sets the SDK's static state: AppContext, the domain taken from the backend's
 * url, the app token, the SdkLog delegate and the LogsSyncManager instance. It then writes one log
 * line and puts the current user's hashed uuid into the sync configuration. Once
 * core.onActivated() runs, the test polls until exactly one upload arrives, checks its token, file
 * name and content, and waits for the upload time to be stored in shared preferences.
 */
package app.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import java.time.Duration;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.AppContext;
import app.api.CoreManager;
import configs.SyncSettings;
import instabug.config.InstabugConfig;
import logdelegate.LoggerDelegate;
import logging.SdkLog;
import sdkbackend.SdkBackendStandIn;
import testing.SdkHostRule;
import user.SessionIdProvider;

@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {
    @Rule
    public final SdkHostRule sdk = new SdkHostRule();

    @Test
    public void theSdkLogIsUploadedWhenTheNetworkComesUpForAUserTheBackendNamed() throws Exception {
        SdkBackendStandIn backend = sdk.getBackend();
        Application app = RuntimeEnvironment.getApplication();
        CoreManager core = new CoreManager(app);
        AppContext.instance = new AppContext(core);
        InstabugConfig.instabugDomain = backend.url();
        settings.ThemeManager.setAppToken("app-token-1");
        SdkLog.delegate = new LoggerDelegate(app);
        SdkLog.d("IBG-Core", "a line for the backend");
        LogsSyncManager manager = new LogsSyncManager();
        LogsSyncManager.instance = manager;
        manager.configuration.syncSettings = new SyncSettings(60);
        // The uuid passes through the manager's own hashIdentifier, so the set holds it in the
        // form the configuration keeps.
        manager.configuration.uuids = Collections.singleton(manager.hashIdentifier(SessionIdProvider.getUserUuid()));

        core.onActivated();
        // Up to 100 passes. Each pass sleeps 50 ms for background threads and advances the paused
        // main looper by 500 ms so posted and delayed tasks run, which allows about 5 s of real
        // time in all.
        for (int i = 0; i < 100 && backend.logUploads.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }

        assertEquals(1, backend.logUploads.size());
        SdkBackendStandIn.LogUpload upload = backend.logUploads.get(0);
        assertEquals("app-token-1", upload.appToken);
        assertEquals("sdk.log", upload.fileName);
        assertTrue(upload.content.contains("a line for the backend"));
        // Up to 40 × 50 ms = 2 s more. 0L is the value getLong returns while the key is absent.
        for (int i = 0; i < 40 && app.getSharedPreferences("instabug", Context.MODE_PRIVATE).getLong("logs_last_uploaded_at", 0L) == 0L; i++) {
            Thread.sleep(50);
        }
        assertTrue(app.getSharedPreferences("instabug", Context.MODE_PRIVATE).getLong("logs_last_uploaded_at", 0L) > 0L);
    }
}
