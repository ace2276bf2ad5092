/*
 * Contract to observe, save and delete an account's EULA status; the observed value is nullable.
 */
package app.talvitix

import app.clip2.EulaStatus
import kotlinx.coroutines.flow.Flow

interface EulaStatusRepository {
    fun getEulaStatus(accountId: String): Flow<EulaStatus?>
    fun deleteEulaStatus(accountId: String): Unit
    fun saveEulaStatus(eulaStatus: EulaStatus)
}
