/*
 * Channel endpoint on ChannelBase, created fair and active. Cancelling it closes the queue with
 * the cause, and a finished send closes the queue with no cause.
 */
package app.channel

import errors.ExceptionHandlers
import kotlin.coroutines.CoroutineContext

class BufferedChannel<E>(
    context: CoroutineContext,
    channel: ChannelQueue<E>
): ChannelBase(
    context = context,
    channel = channel,
    fair = true,
    active = true
), ChannelEndpoint<E> {

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // The cause goes to the context's exception handler only when closing the queue returns
        // false and no caller has handled it.
        if (!channel.close(cause) && !handled) {
            ExceptionHandlers.handleCoroutineException(context, cause)
        }
    }

    override fun onSendResult(value: Unit) {
        channel.close(null)
    }

    override val isActive: Boolean get() = super.isActive

    override val closedToken: BufferedChannel<E> get() = this
}
