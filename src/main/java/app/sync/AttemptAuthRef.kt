package app.sync

import app.login.sync.AuthCodeExchanger
import app.login.sync.AuthResponse
import app.login.sync.LoginSyncerAuthorizationCode

/**
 * Wraps exchange so the exchange can be passed as a suspend function value.
 */
public class AttemptAuthRef(private val exchanger: AuthCodeExchanger):
    suspend (LoginSyncerAuthorizationCode) -> AuthResponse {
    override suspend fun invoke(model: LoginSyncerAuthorizationCode): AuthResponse {
        return exchanger.exchange(model.authorizationCode)
    }
}
