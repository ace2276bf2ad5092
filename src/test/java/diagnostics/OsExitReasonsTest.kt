/*
 * Checks that exit reasons recorded by the OS for earlier runs are counted per kind in the
 * diagnostics table and that building the SDK again doesn't count them twice. Three exit records
 * (two ANR, one user-requested) are added to the shadow ActivityManager before the SDK is built.
 * The test polls until the last kind is counted, builds the SDK a second time, waits, then reads
 * the counts.
 */
package diagnostics

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import app.database.QueryArgument
import diagnostics.db.DiagnosticsDatabaseManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder
import testing.SdkHostRule
import testing.buildTheSdk

@RunWith(RobolectricTestRunner::class)
class OsExitReasonsTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend

    /**
     * Returns 0 when the query yields no cursor or no row, so a kind never seen reads as zero.
     */
    private fun count(key: String): Int {
        val cursor = DiagnosticsDatabaseManager.getInstance(app).rawQuery("SELECT count FROM sdk_events WHERE key = ?", arrayListOf(QueryArgument(key, true)))
            ?: return 0
        return cursor.use { if (it.moveToFirst()) it.getInt(0) else 0 }
    }

    @Test
    fun theOsExitReasonsOfEarlierRunsAreCountedOnceInTheDiagnosticsDatabase() {
        val now = System.currentTimeMillis()
        val reasons = listOf(ApplicationExitInfo.REASON_ANR, ApplicationExitInfo.REASON_ANR, ApplicationExitInfo.REASON_USER_REQUESTED)
        // The timestamps now-1000, now-999 and now-998 are distinct and all lie before the SDK
        // starts.
        reasons.forEachIndexed { i, reason ->
            shadowOf(app.getSystemService(ActivityManager::class.java)).addApplicationExitInfo(
                ApplicationExitInfoBuilder.newBuilder().setReason(reason).setTimestamp(now - 1000 + i).build()
            )
        }

        buildTheSdk(app, backend)
        // Polls for up to 250 × 20 ms = 5 s until the user-requested kind appears.
        for (i in 0 until 250) {
            if (count("os_user_requested_captured") > 0) break
            Thread.sleep(20)
        }
        // The second build sees the same OS records; after a 500 ms wait the counts must still be
        // 2 and 1.
        buildTheSdk(app, backend)
        Thread.sleep(500)

        assertEquals(2, count("os_anr_captured"))
        assertEquals(1, count("os_user_requested_captured"))
    }
}
