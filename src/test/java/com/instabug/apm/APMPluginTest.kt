package com.instabug.apm

import android.app.Application
import android.content.ContentValues
import androidx.test.core.app.ApplicationProvider
import app.apm.network.NetworkLogRepository
import database.DatabaseProvider
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plugins.PluginRegistry
import sdkbackend.SdkBackendStandIn
import testing.buildTheSdk
import testing.forgetTheSdk

@RunWith(RobolectricTestRunner::class)
class APMPluginTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = SdkBackendStandIn()

    @After
    fun stop() {
        forgetTheSdk()
        backend.close()
    }

    @Test
    fun theNextBuildDeletesTheNetworkLogsThatNeverGotAResponse() {
        buildTheSdk(app, backend)
        val session = UUID.randomUUID().toString()
        val db = DatabaseProvider.getInstance().openDatabase()
        fun log(code: Int, duration: Long) = db.insert("apm_network_log", ContentValues().apply {
            put("session_id", session); put("response_code", code); put("duration", duration)
        })
        log(0, 40)
        log(200, 120)
        fun codes() = NetworkLogRepository().getLogsBySession(session)!!.map { (it as ContentValues).getAsInteger("response_code") }

        buildTheSdk(app, backend)
        assertNotNull(PluginRegistry.getPlugin(APMPlugin::class.java))
        val end = System.currentTimeMillis() + 10_000
        while (codes().size > 1 && System.currentTimeMillis() < end) Thread.sleep(20)

        assertEquals(listOf(200), codes())
    }
}
