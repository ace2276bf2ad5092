package app.auth

import app.common.debugDefault
import app.common.logger

object AuthStateLogger {
    /**
     * Only records the value; it never changes any authorization state.
     */
    suspend fun log(authorized: Boolean) {
        logger.debugDefault { "accountAuthorizationState set to: $authorized" }
    }
}
