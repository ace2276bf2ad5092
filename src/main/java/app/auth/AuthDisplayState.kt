/*
 * Models what the auth screen shows: idle, loading, signed out, signed in with a push-notification
 * flag, or a prompt asking the user to act.
 */
package app.auth

import app.dialog.DialogButton
import app.dialog.DialogLink

sealed class AuthDisplayState {
  object Idle : AuthDisplayState()
  object Loading : AuthDisplayState()
  object Unauthenticated : AuthDisplayState()
  data class Authenticated(
    val isPushNotificationEnabled: Boolean,
  ) : AuthDisplayState()

  /**
   * Fenrotix needs to ask the user to take some action.
   */
  data class ActionRequired(
    val title: String,
    val subtitle: String,
    val positiveButton: DialogButton?,
    val negativeButton: DialogButton?,
    val link: DialogLink?,
  ) : AuthDisplayState()
}
