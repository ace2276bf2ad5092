/*
 * Hands back the provider's account queries, exposed to the caller only as Any?.
 */
package app.sync

import app.clip2.ClipQueryProvider

private object GetTokenBlock: (ClipQueryProvider) -> Any? {
    override fun invoke(clipQueryProvider: ClipQueryProvider): Any? {
        return clipQueryProvider.getAccountQueries()
    }
}
