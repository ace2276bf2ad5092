/*
 * Checks that the usage-exceeded flag is written to preferences: after setting it, the test clears
 * the static fields, and loadUsageExceeded must read true back and mark the store as loaded.
 */
package app.bugreport;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.AppContext;
import app.api.CoreManager;

@RunWith(RobolectricTestRunner.class)
public class BugReportUsageStoreTest {
    @After
    public void forgetTheSdk() {
        testing.SdkHostKt.forgetTheSdk();
    }

    @Test
    public void usageExceededIsPersistedAndLoadedBackFromPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        // The store is used with an AppContext over the test application installed as the
        // instance.
        AppContext.instance = new AppContext(new CoreManager(app));

        BugReportUsageStore.INSTANCE.setUsageExceeded(true);
        // Clearing both statics means the asserts can pass only if the load reads the value back
        // from preferences.
        BugReportUsageStore.usageExceeded = false;
        BugReportUsageStore.loaded = false;
        BugReportUsageStore.INSTANCE.loadUsageExceeded();

        assertTrue(BugReportUsageStore.loaded);
        assertTrue(BugReportUsageStore.usageExceeded);
    }
}
