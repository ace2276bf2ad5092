/*
 * Renders SwipeList with one notification, swipes its text left and expects removeNotification to
 * have been called exactly once. The ComposeHost rule runs first (order 0), so the compose rule's
 * host activity is registered with the package manager before createComposeRule needs it.
 */
package swipedismiss

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import app.notification.NotificationViewState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ComposeHost

@RunWith(RobolectricTestRunner::class)
class SwipeListTest {
    @get:Rule(order = 0)
    val host = ComposeHost()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun swipingANotificationAwayDismissesIt() {
        var dismissed = 0
        val saved = NotificationViewState("n1", title = "Edit saved successfully",
            icon = NotificationViewState.NotificationIcon.NoIcon, removeNotification = { dismissed++ })
        compose.setContent { SwipeList(entries = listOf(saved), onFailureClick = {}) }

        compose.onNodeWithText("Edit saved successfully").performTouchInput { swipeLeft() }

        // runOnIdle waits for Compose to settle, so the swipe's dismissal callback has run before
        // the count is read.
        compose.runOnIdle { assertEquals(1, dismissed) }
    }
}
