/*
 * Exposes the receiver's getClientConfiguration as a no-argument suspend function value, calling
 * it on each invoke.
 */
package app.sync

import app.clientconfig2.ClientConfigurationSyncerImpl

internal class ClientConfigurationRef(private val receiver: ClientConfigurationSyncerImpl) :
    suspend () -> Unit {
    override suspend fun invoke() {
        return receiver.getClientConfiguration()
    }
}
