/*
 * Ignores the provider argument; invoking it has no effect beyond returning Unit.
 */
package app.sync

import app.clip2.ClipQueryProvider

object SkipRetryBlock: (ClipQueryProvider) -> Unit {
    override fun invoke(clipQueryProvider: ClipQueryProvider) = Unit
}
