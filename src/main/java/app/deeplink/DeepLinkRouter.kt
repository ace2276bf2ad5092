/*
 * Check-then-handle contract that CompositeDeepLinkRouter implements over its list of handlers.
 */
package app.deeplink

interface DeepLinkRouter {
    fun canHandle(target: String): Boolean
    fun handle(target: String): DeepLinkResult
}
