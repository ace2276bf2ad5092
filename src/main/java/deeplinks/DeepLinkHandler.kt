/*
 * Adapts a CompositeDeepLinkRouter to LegacyDeepLinkHandler, held as a DeepLinkRouter, and
 * forwards canHandle and handle to it unchanged.
 */
package deeplinks

import app.deeplink.CompositeDeepLinkRouter
import app.deeplink.DeepLinkResult
import app.deeplink.DeepLinkRouter
import app.deeplink.LegacyDeepLinkHandler

class DeepLinkHandler(
    deepLinkManager: CompositeDeepLinkRouter
): LegacyDeepLinkHandler
{
    private val deepLinkManager: DeepLinkRouter = deepLinkManager

    override fun canHandle(url: String): Boolean {
        return deepLinkManager.canHandle(url)
    }

    override fun handle(url: String): DeepLinkResult {
        return deepLinkManager.handle(url)
    }
}
