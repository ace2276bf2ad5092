/*
 * Writes the new authorization flag to the debug log through debugDefault.
 */
package app.auth

import app.common.debugDefault

object AuthStateLogger {
    suspend fun log(authorized: Boolean) {
        debugDefault("accountAuthorizationState set to: $authorized")
    }
}
