package app.deeplink

import app.norleria.FenrotixAction

sealed class DeepLinkResult {
    /**
     * The constructor accepts only Dismiss, but the property is typed as the wider
     * FenrotixAction.
     */
    class Navigate(navigationType: FenrotixAction.Dismiss) : DeepLinkResult() {
        val navigationType: FenrotixAction = navigationType
    }
    object NotHandled : DeepLinkResult()
}
