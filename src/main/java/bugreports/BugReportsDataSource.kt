/*
 * Declares the reads that bug reporting needs for the current account: its id once, and observable
 * flows of its settings, clips, EULA status, external auth types and user data.
 */
package bugreports

import app.auth.AccountId
import app.bugreport2.BugReportsViewState
import app.clip2.ClipModel
import app.clip2.EulaStatus
import app.clip2.UserSettingsModel
import kotlinx.coroutines.flow.Flow

interface BugReportsDataSource {
    suspend fun currentAccountId(): AccountId?
    fun getCurrentUserSettings(): Flow<UserSettingsModel?>
    fun getCurrentClips(): Flow<List<ClipModel>>
    fun getEulaStatus(): Flow<EulaStatus?>
    fun getExternalAuthTypes(): Flow<List<String>>
    fun getUserData(): Flow<BugReportsViewState.UserData?>
}
