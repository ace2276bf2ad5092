package app.auth

import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams

/**
 * Token refresh handler for the single-use bearer client used when signing out.
 */
val ForbiddenRefreshLambda: suspend RefreshTokensParams.() -> BearerTokens? = {
    // The SignOutHttpClient never refreshes tokens.
    throw IllegalStateException("The SignOutHttpClient will not attempt to refresh token the token.")
}
