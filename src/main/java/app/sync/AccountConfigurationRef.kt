/*
 * Wraps the syncer's getAccountConfiguration as a no-argument suspend function value, calling it
 * on each invoke.
 */
package app.sync

import app.accountconfiguration.AccountConfigurationSyncer

internal class AccountConfigurationRef(private val syncer: AccountConfigurationSyncer) :
    suspend () -> Unit {
    override suspend fun invoke() {
        return syncer.getAccountConfiguration()
    }
}
