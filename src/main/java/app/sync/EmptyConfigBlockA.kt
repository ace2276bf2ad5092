/*
 * A stateless block that takes a ClipQueryProvider and does nothing.
 */
package app.sync

import app.clip2.ClipQueryProvider

object EmptyConfigBlockA : (ClipQueryProvider) -> Unit {
    override operator fun invoke(obj: ClipQueryProvider) {
    }
}
