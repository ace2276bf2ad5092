/*
 * Lets a handler report whether it accepts a target, then handle it.
 */
package app.deeplink

interface DeepLinkHandler {
    fun canHandle(target: String): Boolean
    fun handle(target: String): DeepLinkResult
}
