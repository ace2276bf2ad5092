/*
 * Holds the flows the settings screen reads and derives combined flows from them. User-scoped
 * repository data comes through the delegated ScopedUserSource, and the other inputs are exposed
 * as plain properties. Each create method builds a new wrapper on every call, so callers should
 * keep what they get.
 */
package debugsettings

import app.clientconfig.ContactSupportUrl
import app.clientconfig.DisconnectAccountEnabled
import app.clientconfig.FaqUrl
import app.clientconfig.InstabugEnabledState
import app.clientconfig.PlayerSupportEnabled
import app.clip2.UserSettingsModel
import app.talvitix.UserSettingsRepository
import app.sync.ScopedUserSource
import cabinedmode.CabinedModeStateFlow
import flowcombine.combineToPair as combineStates
import debugsettings.LanvaLinAvailableFlow as SettingsStateFlow
import app.sync.ScopedUserDataImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import users.UserModel

class SettingsDataSourceImpl(
    private val userFlow: Flow<UserModel>,
    private val userSettingsRepositoryScoped: ScopedUserDataImpl<UserSettingsRepository>,
    val faqUrlFlow: Flow<FaqUrl>,
    val enablePlayerSupportFlow: Flow<PlayerSupportEnabled>,
    val contactSupportUrlFlow: Flow<ContactSupportUrl>,
    val settingsStateFlow: CabinedModeStateFlow,
    val instabugEnabledStateFlow: Flow<InstabugEnabledState>,
    val enableDisconnectAccountFlow: Flow<DisconnectAccountEnabled>,
) : ScopedUserSource<UserSettingsRepository> by userSettingsRepositoryScoped {
    /**
     * Pairs the cabined-mode state with the Instabug state via combineStates, then wraps the pair
     * in SettingsStateFlow.
     */
    fun createSettingsState(): SettingsStateFlow =
        SettingsStateFlow(combineStates(settingsStateFlow, instabugEnabledStateFlow))

    /**
     * Reads settingsStateFlow inverted: a state with isEnabled true yields false.
     */
    fun createPushNotificationsAvailableFlow(): PushNotificationsAvailableFlow =
        PushNotificationsAvailableFlow(delegate = settingsStateFlow)

    /**
     * Passes null as the first argument to scopedFlow, which fits the nullable result. The block
     * ignores its argument and returns userFlow.
     */
    fun createUserFlow(): Flow<UserModel?> = scopedFlow(null) { userFlow }

    /**
     * Looks up settings in the scoped repository data, using the scoped account id's value.
     */
    fun createUserSettingsFlow(): Flow<UserSettingsModel?> =
        scopedFlow(null) { it.data.getForUser(it.accountId.value) }
}
