package app.render

import android.app.Activity
import android.net.Uri
import app.telredex.api.DependencyState
import app.ui3.Prerequisites
import plugins.Plugin
import ui.button.Button2

/**
 * The members BaseApplication, MainActivity and PromoBanners call on ViewUtils that the first commit's ViewUtils
 * lacks. ViewUtils itself stays out of the build (see README), so they stand here, imported under
 * ViewUtils' name.
 */
object StartHelpers {
    /**
     * Enabled sets the controller up, its prerequisites first; Disabled tears it down and then
     * runs onDisabled, which drops the application's reference to it. Pending changes nothing.
     */
    fun applyState(state: DependencyState, controller: Plugin, prerequisites: () -> Unit, onDisabled: () -> Unit) {
        if (state == DependencyState.Enabled) {
            controller.setup(Prerequisites(prerequisites))
        } else if (state == DependencyState.Disabled) {
            controller.teardown()
            onDisabled()
        }
    }

    /**
     * True for an activity started by tapping a push notification (its data arrives as extras,
     * with FCM's message id or the notification type) whose notification is not handled yet.
     */
    fun isOpenedFromNotification(activity: Activity): Boolean {
        val extras = activity.intent?.extras ?: return false
        if (extras.getBoolean("handledPushNotification", false)) return false
        return extras.containsKey("google.message_id") || extras.containsKey("notification_type")
    }

    /**
     * True for the web portal's redirect back into the app after sign-in: fenrotix://login, with
     * the auth code as its code query parameter.
     */
    fun isAuthRedirect(uri: Uri): Boolean =
        "fenrotix".equals(uri.scheme, ignoreCase = true) && "login".equals(uri.host, ignoreCase = true)

    /**
     * The button's accessibility title: its icon's accessibility text unless blank, else its title.
     */
    fun resolveTitle(button: Button2): String? =
        button.icon?.accessibilityText?.takeUnless { it.isBlank() } ?: button.title
}
