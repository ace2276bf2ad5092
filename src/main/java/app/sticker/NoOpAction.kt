/*
 * Cancel callback that does nothing when it is invoked.
 */
package app.sticker

object NoOpAction : () -> Unit {
    override fun invoke() {
        //no-op
    }
}
