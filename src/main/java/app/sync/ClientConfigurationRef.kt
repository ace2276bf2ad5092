package app.sync

import app.clientconfig2.ClientConfigurationSyncerImpl

/**
 * Adapts getClientConfiguration to a no-argument suspend function that can be passed as a value.
 */
private class ClientConfigurationRef(private val receiver: ClientConfigurationSyncerImpl) :
    suspend () -> ClientConfiguration {
    override suspend fun invoke(): ClientConfiguration {
        return receiver.getClientConfiguration()
    }
}
