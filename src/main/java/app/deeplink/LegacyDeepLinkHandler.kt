/*
 * Accept-then-handle contract whose methods take a path-and-query string.
 */
package app.deeplink

interface LegacyDeepLinkHandler {
    fun canHandle(pathAndQuery: String): Boolean
    fun handle(pathAndQuery: String): DeepLinkResult
}
