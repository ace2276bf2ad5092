/*
 * Accepts links whose path is exactly /settings and answers them with a Navigate result that
 * carries Dismiss.
 */
package app.deeplink

import app.norleria.FenrotixAction
import uri.DeepLinkUri

class SettingsDeepLinkHandler : DeepLinkHandler {

    override fun canHandle(target: String): Boolean {
        val uri = DeepLinkUri.parse(target)
        return SettingsRoute.settingsPattern.containsMatchIn(uri.path)
    }

    /**
     * Checks again, so a direct call with any other path returns NotHandled instead of navigating.
     */
    override fun handle(target: String): DeepLinkResult =
        if (canHandle(target)) {
            DeepLinkResult.Navigate(FenrotixAction.Dismiss)
        } else {
            DeepLinkResult.NotHandled
        }
}
