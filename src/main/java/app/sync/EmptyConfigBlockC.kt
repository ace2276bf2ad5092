/*
 * A stateless block that accepts a ClipQueryProvider and does nothing with it.
 */
package app.sync

import app.clip2.ClipQueryProvider

object EmptyConfigBlockC : (ClipQueryProvider) -> Unit {
    override operator fun invoke(obj: ClipQueryProvider) {
    }
}
