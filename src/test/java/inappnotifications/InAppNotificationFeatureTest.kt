/*
 * Checks how the in-app notification feature keeps its list: at most four entries, replacement by
 * reference id and removal on dismiss. Events go in through a drop-latest bus, and each view state
 * is recorded by a view. The feature collects on a background dispatcher and delivers on the main
 * looper, so checks poll and idle the looper.
 */
package inappnotifications

import android.os.Looper
import app.buffer.DropLatestFlow
import app.localization.Localized
import app.notification.InAppNotificationViewState
import app.notification.NotificationViewState.NotificationIcon
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InAppNotificationFeatureTest {
    /**
     * Notifications are sent to the feature through this bus.
     */
    private val bus = DropLatestFlow<NotificationEventBusModel>()
    /**
     * currentLocale throws, so the test fails if the feature reads it; localeFlow never emits.
     */
    private val strings = object : Localized {
        override fun currentLocale() = error("not read")
        override fun localeFlow() = emptyFlow<Nothing>()
    }

    @Test
    fun showsAtMostFourReplacesByReferenceAndDismisses() {
        val states = mutableListOf<InAppNotificationViewState>()
        InAppNotificationFeatureImpl(strings, bus).inAppNotificationState().createView { states += it }
        fun shown() = states.last().notifications.map { it.title }
        // The feature collects on a background dispatcher and delivers on the main looper.
        fun awaitShown(expected: List<String>) {
            val end = System.currentTimeMillis() + 5_000
            while (shown() != expected && System.currentTimeMillis() < end) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(expected, shown())
        }
        // Gives the background collector time to subscribe before the first event is sent.
        Thread.sleep(300)

        (1..5).forEach { bus.emit(NotificationEventBusModel("n$it", null, NotificationIcon.NoIcon)) }
        // Of five notifications only the newest four stay; n1 is dropped.
        awaitShown(listOf("n2", "n3", "n4", "n5"))

        // Adding "saving" pushes n2 out; "saved" has the same referenceId and replaces it instead
        // of adding a fifth entry.
        bus.emit(NotificationEventBusModel("saving", null, NotificationIcon.NoIcon, referenceId = "clip"))
        bus.emit(NotificationEventBusModel("saved", null, NotificationIcon.DefaultIcon, referenceId = "clip"))
        awaitShown(listOf("n3", "n4", "n5", "saved"))

        // Dismissing the oldest (n3) leaves three entries, with nothing brought back to fill the
        // gap.
        states.last().notifications.first().onDismiss()
        awaitShown(listOf("n4", "n5", "saved"))
    }
}
