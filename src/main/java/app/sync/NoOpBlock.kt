/*
 * Takes a ClipQueryProvider and leaves it untouched, returning Unit on every call.
 */
package app.sync

import app.clip2.ClipQueryProvider

object NoOpBlock: (ClipQueryProvider) -> Unit {
    override fun invoke(clipQueryProvider: ClipQueryProvider) = Unit
}
