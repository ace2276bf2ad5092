/*
 * When invoked, returns the provider's clip upload queries.
 */
package app.norleria

import app.clip2.ClipQueryProvider

internal object ScopeValueGetter :
    Function1<ClipQueryProvider, Any?> {

    override fun invoke(receiver: ClipQueryProvider) =
        receiver.getClipUploadQueries()
}
