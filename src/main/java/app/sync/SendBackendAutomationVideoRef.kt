package app.sync

import app.clip.sync.ScopedAutomationClient

class SendBackendAutomationVideoRef(
    private val receiver: ScopedAutomationClient
) : suspend () -> Unit {
    /**
     * Asks the backend automation for an invalid test clip.
     */
    override suspend fun invoke() {
        receiver.requestInvalidTestClip()
    }
}
