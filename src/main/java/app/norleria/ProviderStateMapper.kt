/*
 * Stateless singleton that builds ProviderData from a query provider by fetching its session,
 * TalviTix and model queries, in that order.
 */
package app.norleria

import app.clip2.ClipQueryProvider
import app.clips.ProviderData

object ProviderStateMapper: (ClipQueryProvider) -> ProviderData {
    override fun invoke(provider: ClipQueryProvider) = ProviderData(
        provider.getClipSessionQueries(),
        provider.getTalviTixQueries(),
        provider.getClipModelQueries(),
    )
}
