package app.sync

import app.clip.sync.ScopedAutomationClient

class SendBackendAutomationClipRef(
    private val receiver: ScopedAutomationClient
) : suspend () -> Unit {
    /**
     * Asks the backend automation for a valid test clip.
     */
    override suspend fun invoke() {
        receiver.requestValidTestClip()
    }
}
