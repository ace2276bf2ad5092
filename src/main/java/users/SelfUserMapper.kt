/*
 * Builds a user model only when the auth state is authenticated and its account id equals the
 * given user id; otherwise returns null.
 */
package users

import app.auth.AuthState2 as AuthState
import app.auth.AuthState2.Authenticated as AuthenticatedState

class SelfUserMapper {
    operator fun invoke(auth: AuthState, userId: String): UserModel? =
        if (auth is AuthenticatedState && userId == auth.accountId) {
            UserModel(id = userId, displayName = auth.displayName)
        } else {
            null
        }
}
