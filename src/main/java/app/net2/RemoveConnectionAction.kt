/*
 * When invoked, drops the entry stored under key from the owner's connections.
 */
package app.net2

class RemoveConnectionAction(
    private val owner: CioEngine,
    private val key: String
) : () -> Unit {
    override fun invoke() {
        owner.connections.remove(key)
    }
}
