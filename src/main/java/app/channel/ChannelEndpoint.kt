/*
 * Coroutine scope that outputs elements and exposes its BufferedChannel as closed token.
 */
package app.channel

import coroutines.CoroutineScope

interface ChannelEndpoint<E>: CoroutineScope, OutputChannel<E> {
    val closedToken: BufferedChannel<*>
}
