/*
 * Suspending contract for fetching the client configuration, implemented by
 * ClientConfigurationSyncerImpl.
 */
package app.clientconfig2

interface ClientConfigurationSyncer {
    suspend fun getClientConfiguration()
}
