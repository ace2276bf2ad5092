/*
 * Declares a suspending contract that turns an authorization code into an AuthResponse.
 */
package app.login.sync

interface AuthCodeExchanger {
    suspend fun exchange(authCode: String): AuthResponse
}
