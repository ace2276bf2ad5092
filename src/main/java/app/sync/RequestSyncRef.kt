/*
 * Adapts ClipLoadErrorHandler to a suspend function that passes its String argument to
 * requestSync.
 */
package app.sync

import app.clip.sync.ClipLoadErrorHandler

internal class RequestSyncRef(private val receiver: ClipLoadErrorHandler) : suspend (String) -> Unit {
    override suspend operator fun invoke(p1: String) {
        receiver.requestSync(p1)
    }
}
