package app.sync

import app.account.sync.FenrotixAccountRepository
import app.installid.InstallId

/**
 * Adapts the account repository's account info update to the function its sync manager calls.
 */
internal class UpdateAccountInfoActionRef(private val repository: FenrotixAccountRepository) : suspend (InstallId) -> Unit {
    override suspend fun invoke(installId: InstallId) = repository.updateAccountInfo(installId)
}
