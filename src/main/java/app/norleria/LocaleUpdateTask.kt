/*
 * Requests a public account info sync for the given account id; no locale is read here.
 */
package app.norleria

import app.auth.AccountId

object LocaleUpdateTask {
    suspend fun run(accountId: AccountId, container: FenrotixApplication) {
        container.syncComponents.publicAccountInfoSyncManager.requestSync(accountId)
    }
}
