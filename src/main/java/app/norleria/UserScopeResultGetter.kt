/*
 * A function object that returns the clip model queries from a ClipQueryProvider.
 */
package app.norleria

import app.clip2.ClipQueryProvider

object UserScopeResultGetter : (ClipQueryProvider) -> Any? {
    override fun invoke(queries: ClipQueryProvider): Any? = queries.getClipModelQueries()
}
