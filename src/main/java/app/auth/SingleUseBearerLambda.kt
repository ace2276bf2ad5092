/*
 * Token loader that returns the same BearerTokens instance on every call.
 */
package app.auth

import io.ktor.client.plugins.auth.providers.BearerTokens

class SingleUseBearerLambda(
    private val provider: BearerTokens,
) : suspend () -> BearerTokens {
    override suspend fun invoke(): BearerTokens = provider
}
