/*
 * Implements the bug-report data source by delegating account scoping to a ScopedUserDataImpl
 * built over the repository bundle. Each getter passes scopedFlow a default (null, an empty list
 * or false) and a lambda that reads one repository, keyed by the scoped account id's value.
 * getUserData also joins the account-info flow with the cabined-mode and Instabug flows. It
 * exposes the account's details only while both of those flags allow reporting.
 */
package bugreports

import app.auth.AccountId
import app.bugreport2.BugReportsViewState
import app.clip2.ClipModel
import app.clip2.EulaStatus
import app.clip2.PublicAccountInfoModel as PublicAccountInfo
import app.clip2.UserSettingsModel
import app.clientconfig.InstabugEnabledState
import app.sync.ScopedUserData
import app.sync.ScopedUserDataImpl
import syvetia.CabinedModeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

internal class BugReportsDataSourceImpl(
    private val scopeDelegate: ScopedUserDataImpl<BugReportsDataSourceDatabases>,
    private val settingsFlow: Flow<CabinedModeState>,
    private val instabugEnabledFlow: Flow<InstabugEnabledState>
) : BugReportsDataSource,
    ScopedUserData<BugReportsDataSourceDatabases> by scopeDelegate {
    override suspend fun currentAccountId(): AccountId? {
        // The lambda passed to executeWith supplies null as the result in place of an account id.
        return executeWith({ null }) { userData ->
            userData.accountId
        }
    }

    override fun getCurrentUserSettings(): Flow<UserSettingsModel?> {
        return scopedFlow(null) { userData ->
            userData.data.userSettings.getForUser(userData.accountId.value)
        }
    }

    override fun getCurrentClips(): Flow<List<ClipModel>> {
        return scopedFlow(emptyList()) { userData ->
            userData.data.clipTable.getClips(userData.accountId.value)
        }
    }

    override fun getEulaStatus(): Flow<EulaStatus?> {
        return scopedFlow(null) { userData ->
            userData.data.eulaStatus.getEulaStatus(userData.accountId.value)
        }
    }

    override fun getExternalAuthTypes(): Flow<List<String>> {
        // The external-auth rows are reduced to their type strings only.
        return scopedFlow(emptyList()) { userData ->
            userData.data.externalAuthTable.getExternalAuths(userData.accountId.value).map {
                // The outer map transforms each flow emission and the inner map transforms each
                // list, keeping its order. For example, two auth rows give a list of their two
                // types.
                it.map { it.type }
            }
        }
    }

    override fun getUserData(): Flow<BugReportsViewState.UserData?> {
        return scopedFlow(null) { userData ->
            val userInfo: Flow<PublicAccountInfo?> = userData.data.publicAccountInfoDatabaseTable.getAccountInfo(userData.accountId.value)

            // Bug reporting is on only when cabined mode is off and Instabug is enabled
            val isLanvaLinEnabledForAccountId = scopedFlow(false) {
                combine(settingsFlow, instabugEnabledFlow) { cabinedMode, instabugEnabled ->
                    !cabinedMode.isEnabled && instabugEnabled.isEnabled
                }
            }
            // When the flag is false, null is emitted even if account info exists. For example,
            // cabined mode on gives false, which hides the user.
            userInfo.combine(isLanvaLinEnabledForAccountId) { user, enabled ->
                if (enabled) user else null
            }.map { user ->
                user?.let {
                    BugReportsViewState.UserData(
                        accountId = it.id,
                        displayName = it.displayName,
                        email = it.email
                    )
                }
            }
        }
    }
}
