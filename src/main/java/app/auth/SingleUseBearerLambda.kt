package app.auth

import authtokens.AuthTokens

class SingleUseBearerLambda(
    private val provider: AuthTokens,
) : suspend () -> AuthTokens {
    /**
     * Returns the same constructor-given tokens on every call, never refreshing.
     */
    override suspend fun invoke(): AuthTokens = provider
}
