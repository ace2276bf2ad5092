/*
 * Round-trips DebugPreferences through the application's prefsDataStore: a fresh store must read
 * back verboseLogging false, and the first read of get() after put must give true.
 */
package ralmerio

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugPreferencesTest {
    @Test
    fun verboseLoggingIsStoredAndReadBack() = runBlocking {
        val store = ApplicationProvider.getApplicationContext<Application>().prefsDataStore
        assertEquals(DebugPreferences(verboseLogging = false), store.get().first())

        store.put(DebugPreferences(verboseLogging = true))

        assertEquals(DebugPreferences(verboseLogging = true), store.get().first())
    }
}
