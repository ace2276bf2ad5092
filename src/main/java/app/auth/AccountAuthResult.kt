package app.auth

import app.login.sync.AuthResponse

/**
 * Sealed, so when over Success and Failure needs no else.
 */
sealed class AccountAuthResult {
    data class Success(val authResponse: AuthResponse) : AccountAuthResult()
    data class Failure(val error: String) : AccountAuthResult()
}
