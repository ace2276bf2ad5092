/*
 * A shared callback that does nothing. The disconnect-account alert uses it on cancel.
 */
package debugsettings

object NoOpCallback : () -> Unit by {}
