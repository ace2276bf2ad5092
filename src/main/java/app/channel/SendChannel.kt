/*
 * Sending side: trySend returning a Symbol or null, send and a closed token.
 */
package app.channel

import concurrent.Symbol

interface SendChannel<E> {
    fun trySend(element: Any?): Symbol?

    fun send(element: E)
    val closedToken: Any?
}
