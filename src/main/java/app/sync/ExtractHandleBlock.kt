/*
 * Returns the provider's clip permission queries, typed only as Any?, so callers must cast them
 * before use.
 */
package app.sync

import app.clip2.ClipQueryProvider

private object ExtractHandleBlock: (ClipQueryProvider) -> Any? {
    override fun invoke(clipQueryProvider: ClipQueryProvider): Any? {
        return clipQueryProvider.getClipPermissionQueries()
    }
}
