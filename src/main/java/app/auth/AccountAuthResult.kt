package app.auth

import app.login.sync.AuthResponse

/**
 * Sealed, so when over Success and Error needs no else.
 */
sealed class AccountAuthResult {
    data class Success(val authResponse: AuthResponse) : AccountAuthResult()
    data class Error(val error: String) : AccountAuthResult()
}
