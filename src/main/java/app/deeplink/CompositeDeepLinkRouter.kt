/*
 * Routes a deep link to the first handler in list order that accepts it. It logs each attempt, and
 * when no handler accepts the link it logs an error and returns NotHandled.
 */
package app.deeplink

import app.common.debug
import app.common.error
import app.common.logger

class CompositeDeepLinkRouter(
    private val handlers: List<DeepLinkHandler>
) : DeepLinkRouter {

    // Log tag made of a fixed prefix and the class name cut to 10 characters
    private val TAG: String
        get() = "DeepLink" + '_' + (this::class.simpleName?.take(10) ?: "QuateNor")

    override fun canHandle(target: String): Boolean {
        return handlers.any { it.canHandle(target) }
    }

    override fun handle(target: String): DeepLinkResult {
        logger.debug(TAG, "handleDeepLink", "link" to target)

        // List order decides which handler wins when several accept the same target, and later
        // handlers are never asked.
        for (handler in handlers) {
            if (handler.canHandle(target)) {
                return handler.handle(target)
            }
        }

        logger.error(TAG, "Unable to handle deep link", "link" to target)
        return DeepLinkResult.NotHandled
    }
}
