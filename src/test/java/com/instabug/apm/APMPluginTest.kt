/*
 * Checks that rebuilding the SDK removes network log rows whose response code is 0 and keeps rows
 * that got an answer. After a first build, the test inserts two rows straight into apm_network_log
 * under a fresh session id. It then builds again and polls the repository for up to 10 s until
 * only one row is left.
 */
package com.instabug.apm

import android.content.ContentValues
import app.apm.network.NetworkLogRepository
import database.DatabaseProvider
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plugins.PluginRegistry
import testing.SdkHostRule
import testing.buildTheSdk

@RunWith(RobolectricTestRunner::class)
class APMPluginTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend

    @Test
    fun theNextBuildDeletesTheNetworkLogsThatNeverGotAResponse() {
        buildTheSdk(app, backend)
        val session = UUID.randomUUID().toString()
        val db = DatabaseProvider.getInstance().openDatabase()
        fun log(code: Int, duration: Long) = db.insert("apm_network_log", ContentValues().apply {
            put("session_id", session); put("response_code", code); put("duration", duration)
        })
        // Code 0 marks the log that got no response; the 200 row must survive the next build.
        log(0, 40)
        log(200, 120)
        fun codes() = NetworkLogRepository().getLogsBySession(session)!!.map { (it as ContentValues).getAsInteger("response_code") }

        buildTheSdk(app, backend)
        assertNotNull(PluginRegistry.getPlugin(APMPlugin::class.java))
        val end = System.currentTimeMillis() + 10_000
        // The loop also ends at the deadline, so if no row was deleted the assertion below fails
        // with both codes.
        while (codes().size > 1 && System.currentTimeMillis() < end) Thread.sleep(20)

        assertEquals(listOf(200), codes())
    }
}
