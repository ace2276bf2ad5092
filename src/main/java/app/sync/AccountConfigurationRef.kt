package app.sync

import app.accountconfiguration.AccountConfigurationSyncer

/**
 * Adapts getAccountConfiguration to a no-argument suspend function for passing around.
 */
private class AccountConfigurationRef(private val syncer: AccountConfigurationSyncer) :
    suspend () -> AccountConfiguration {
    override suspend fun invoke(): AccountConfiguration {
        return syncer.getAccountConfiguration()
    }
}
