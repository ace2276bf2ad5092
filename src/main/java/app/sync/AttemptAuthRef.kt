package app.sync

import app.login.sync.AuthCodeExchanger
import app.login.sync.AuthorizationCodeModel

/**
 * Wraps attemptAuth so the exchange can be passed as a suspend function value.
 */
public class AttemptAuthRef(private val exchanger: AuthCodeExchanger):
    suspend (AuthorizationCodeModel) -> AccessToken {
    override suspend fun invoke(model: AuthorizationCodeModel): AccessToken {
        return exchanger.attemptAuth(model)
    }
}
