/*
 * Base for send-side channel nodes kept in a linked list, whose closed token is always
 * ChannelTokens.RESULT_TOKEN.
 */
package app.channel

import concurrent.LinkedListNode

abstract class AbstractSendQueue<E>: LinkedListNode(), SendChannel<E> {

    final override val closedToken: Any?
        get() = ChannelTokens.RESULT_TOKEN

    open fun undeliveredHandler(value: E): ((Throwable) -> Unit)? = null

    abstract fun onClosed(closed: ClosedSend<*>)
}
