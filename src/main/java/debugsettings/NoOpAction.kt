/*
 * A shared callback that does nothing. The delete-account alert uses it on cancel.
 */
package debugsettings

object NoOpAction : () -> Unit by {}
