package app.sync

import app.clip.sync.RequestTestMessageContinuation
import app.clip.sync.ScopedSyncDelegate
import quatenor.fenrotix.sync.UnScopedException

/**
 * Asks the backend automation, in the active scope, to send a test message over the realtime
 * socket.
 */
internal class TestMessageRequestReference(private val receiver: ScopedSyncDelegate) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.executeWith(
            { throw UnScopedException("Cannot request a test message while UnScoped") },
            RequestTestMessageContinuation(receiver)::invoke,
        )
    }
}
