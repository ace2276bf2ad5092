/*
 * Accepts a ClipQueryProvider and ignores it; invoking it does nothing and returns Unit.
 */
package app.sync

import app.clip2.ClipQueryProvider

private object ClearCacheBlock: (ClipQueryProvider) -> Unit {
    override fun invoke(clipQueryProvider: ClipQueryProvider) = Unit
}
