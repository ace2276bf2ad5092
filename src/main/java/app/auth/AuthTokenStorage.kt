/*
 * Saves a token response through AuthStorage, turning its relative lifetime into an absolute
 * expiry time in milliseconds.
 */
package app.auth

import app.login.sync.AuthResponse
import java.lang.System

/**
 * Extension function to save auth token information to storage.
 */
internal suspend fun AuthStorage.saveAuthToken(tokenInfo: AuthResponse) {
    // expiresIn is multiplied by 1000 and added to the clock; for example, 3600 at time T gives T
    // + 3,600,000 ms.
    val expiresAt = System.currentTimeMillis() + (tokenInfo.expiresIn * 1000)
    saveAuth(
        accountId = tokenInfo.accountId,
        displayName = tokenInfo.displayName,
        accessToken = tokenInfo.accessToken,
        refreshToken = tokenInfo.refreshToken,
        accessTokenExpiresAtMs = expiresAt
    )
}
