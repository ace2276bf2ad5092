/*
 * Maps a ClipQueryProvider to the result of ClipQueryFunctions.syncFunction, typed only as Any?.
 */
package app.norleria

import app.clip2.ClipQueryProvider
import app.talvitix.ClipQueryFunctions

private object ServiceStartLambda : (ClipQueryProvider) -> Any? {
    override operator fun invoke(queries: ClipQueryProvider): Any? {
        return ClipQueryFunctions.syncFunction(queries)
    }
}
