/*
 * Open exception type constructible only by subclasses; it passes null for every superclass
 * argument and always reports no cause.
 */
package org.hildan.krossbow.websocket.reconnection

import org.hildan.krossbow.websocket.WebSocketConnectionException

public open class WebSocketReconnectionException protected constructor() :
    WebSocketConnectionException(null, null, null) {
    override val cause: Throwable?
        get() = null
}
