/*
 * Sends a user's accept or decline of an agreement version to the remote service, then writes the
 * outcome to the repository passed to each call; the remote call runs first, so a row is written
 * only after it returns without throwing.
 */
package eula

import app.clip2.EulaStatus
import app.talvitix.EulaStatusRepository
import app.common.debug
import app.norleria.TagResolver

class EulaActionSyncer constructor(private val actionClient: EulaServiceActionClient) {
    suspend fun accept(
        repository: EulaStatusRepository,
        model: EulaActionModel
    ): Result<Unit> {
        return try {
            debug(tag, "Will accept eula", "version" to model.version)
            actionClient.acceptAgreement(version = model.version, identity = model.accountId)
            debug(tag, "Success, will write to DB")
            repository.saveEulaStatus(
                eulaStatus = EulaStatus(
                    accountId = model.accountId,
                    eulaAccepted = true,
                    version = model.version.toLong(),
                    url = model.url
                )
            )
            Result.success(Unit)
        } catch (throwable: Throwable) {
            // Reached on a throw from either the remote call or the save; the account's stored row
            // is removed before the same exception is rethrown to the caller.
            repository.deleteEulaStatus(accountId = model.accountId)
            throw throwable
        }
    }

    /**
     * Unlike accept, a failure here propagates without touching the repository, so any earlier row
     * stays as it was.
     */
    suspend fun decline(repository: EulaStatusRepository, model: EulaActionModel) {
        debug(tag, "Will decline eula", "version" to model.version)
        actionClient.declineAgreement(version = model.version, identity = model.accountId)
        debug(tag, "Success, will write to DB")
        repository.saveEulaStatus(
            eulaStatus = EulaStatus(
                accountId = model.accountId,
                eulaAccepted = false,
                version = model.version.toLong(),
                url = model.url
            )
        )
    }

    private val tag: String
        get() {
            val name = TAG
            // Gives "Sync_" plus up to the first ten characters of TAG, or a fixed fallback when
            // TAG is null.
            return "Sync_" + if (name != null) name.take(10) else "QuateNor"
        }

    private val TAG: String? by TagResolver()
}
