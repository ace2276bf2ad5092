package app.sync

import app.auth.AccountId

/**
 * Associates values with a particular user.
 */
data class UserData<out T>(val accountId: AccountId, val data: T) {
    /**
     * Prints both fields in the same form a data class would generate.
     */
    override fun toString(): String = "UserData(accountId=$accountId, data=$data)"
}
