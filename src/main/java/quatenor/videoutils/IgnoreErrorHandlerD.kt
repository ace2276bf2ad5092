/*
 * A no-op (Throwable) -> Unit handler; any throwable given is discarded.
 */
package quatenor.videoutils

object IgnoreErrorHandlerD: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {}
}
