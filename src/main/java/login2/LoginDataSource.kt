package login2

import kotlinx.coroutines.flow.Flow

/**
 * Source of information regarding login state and age gating.
 */
internal interface LoginDataSource {
    /**
     * Emits whether or not the player is currently logged in.
     */
    fun isLoggedIn(): Flow<Boolean>

    /**
     * Emits whether age gating is required.
     */
    fun isAgeGatingRequired(): Flow<Boolean>
}
