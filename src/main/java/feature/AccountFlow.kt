package feature

import app.auth.SessionState
import app.clip2.ClipQueryProvider
import app.norleria.ProviderConfigFlow
import app.sync.ScopedValue
import app.sync.UserData
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in account's database in the account scope, which starts as soon as the account is
 * signed in, before its app gates are known. Nothing is emitted before the first sign-in.
 */
class AccountFlow(
    appState: Flow<SessionState>,
) : Flow<ScopedValue<UserData<ClipQueryProvider>>> by ProviderConfigFlow(sessionScopes(appState, { true }))
