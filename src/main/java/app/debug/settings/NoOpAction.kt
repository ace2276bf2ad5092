/*
 * Shared action that does nothing when invoked, for buttons that must carry an action.
 */
package app.debug.settings

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
