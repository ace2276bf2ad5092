package app.sync

import app.auth.AuthStorage

class FetchEntitlementRef(
    private val receiver: AuthStorage
) : suspend () -> Unit {
    /**
     * Runs when the account is entitlement banned: clears the stored auth.
     */
    override suspend fun invoke() {
        receiver.clearStorage()
    }
}
