/*
 * Holds sign-out choices; by default the app installation status is not reset.
 */
package app.login.sync

data class SignOutOptions(
    val resetAppInstallationStatus: Boolean = false
)
