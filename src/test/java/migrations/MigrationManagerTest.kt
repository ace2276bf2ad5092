package migrations

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdkbackend.SdkBackendStandIn
import testing.buildTheSdk
import testing.forgetTheSdk
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MigrationManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = SdkBackendStandIn()

    @After
    fun stop() {
        forgetTheSdk()
        backend.close()
    }

    @Test
    fun buildingTheSdkAfterAnUpgradeMigratesTheDataOfTheOlderSdk() {
        val prefs = app.getSharedPreferences("instabug", Context.MODE_PRIVATE)
        prefs.edit().putString("ib_sdk_version", "10.13.2").putLong("last_contacted_at", 5_000).commit()
        val oldCache = File(app.cacheDir, "issues.cache").apply { writeText("[]") }

        buildTheSdk(app, backend)

        assertEquals("11.9.0", prefs.getString("ib_sdk_version", null))
        assertEquals(5_000, prefs.getLong("last_bug_time", 0))
        assertEquals(5_000, prefs.getLong("last_chat_time", 0))
        assertFalse(prefs.contains("last_contacted_at"))
        assertFalse(oldCache.exists())
        assertEquals(4, prefs.getInt("ib_last_migration_version", 0))
    }
}
