package app.recording

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import chat.Payload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import queue.PendingQueue
import testing.SdkHostRule
import testing.buildTheSdk

@RunWith(RobolectricTestRunner::class)
class RecordingControllerTest {
    @get:Rule val sdk = SdkHostRule()

    private val calls = mutableListOf<String>()
    private val data = Payload()
    private val view = object : RecordingCallback {
        override fun getPayload() = data
        override fun getText() = "It froze"
        override fun hideNotification() { calls += "hide" }
        override fun onDataReady(str: String, payload: Payload) { calls += "data $str" }
        override fun onText(str: String) { calls += "text $str" }
    }

    @After
    fun forgetTheQueue() = PendingQueue.pending().clear()

    @Test
    fun theViewGetsItsDataAfterTheNotificationIsHiddenWhileEntriesWaitAndTheNotificationIsCancelled() {
        buildTheSdk(sdk.app, sdk.backend)
        val notifications = sdk.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notifications.createNotificationChannel(NotificationChannel("sdk", "SDK", NotificationManager.IMPORTANCE_LOW))
        notifications.notify(0, Notification.Builder(sdk.app, "sdk").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        val controller = DefaultRecordingController(view)

        controller.dispatchEvent(164)
        PendingQueue.pending().add("entry")
        controller.dispatchEvent(164)
        controller.handleText("Steps")
        controller.cancelNotification()

        assertEquals(listOf("data It froze", "hide", "data It froze", "hide", "text Steps"), calls)
        assertEquals(0, shadowOf(notifications).size())
    }
}
