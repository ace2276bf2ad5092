/*
 * Makes the same ClipQueryFunctions.syncFunction call as ServiceStartLambda and returns its result
 * as Any?.
 */
package app.norleria

import app.clip2.ClipQueryProvider
import app.talvitix.ClipQueryFunctions

private object ServiceStopLambda : (ClipQueryProvider) -> Any? {
    override operator fun invoke(queries: ClipQueryProvider): Any? {
        return ClipQueryFunctions.syncFunction(queries)
    }
}
