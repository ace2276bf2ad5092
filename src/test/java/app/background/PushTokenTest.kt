package app.background

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import push.FcmTokenStore
import sdkbackend.SdkBackendStandIn
import testing.buildTheSdk
import testing.forgetTheSdk

@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = SdkBackendStandIn()

    @After
    fun stop() {
        forgetTheSdk()
        FcmTokenStore.token = null
        backend.close()
    }

    private fun tokenSent() =
        app.getSharedPreferences("instabug_chat", Context.MODE_PRIVATE).getBoolean("ibc_is_push_notification_token_sent", false)

    @Test
    fun theChatSendsTheDevicesPushTokenWhenTheSdkStartsAndRecordsItAsSent() {
        FcmTokenStore.token = "fcm-token-1"

        buildTheSdk(app, backend)
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (tokenSent()) break
            Thread.sleep(20)
        }

        assertEquals(listOf("fcm-token-1"), backend.pushTokens.map { it["push_token"] })
        assertEquals(true, tokenSent())
    }
}
