/*
 * Receiving side of a channel: suspending receive, receiveCatching returning a ChannelResult,
 * non-suspending poll, iteration and cancellation.
 */
package app.channel

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult

interface ReceiveChannel<E> {

    fun cancel(cause: CancellationException)
    
    operator fun iterator(): ChannelIterator<E>
    
    suspend fun receive(): E
    
    suspend fun receiveCatching(): ChannelResult<E>
    
    fun poll(): ChannelResult<E?>
}
