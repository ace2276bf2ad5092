package reward

import fenrotix.PresenceClient

/**
 * Claims a reward for the signed-in account through the fenrotix service.
 */
class ScopedGalleryClient2 internal constructor(
    private val presenceClient: PresenceClient,
) {
    suspend fun sendReward() {
        presenceClient.sendReward(RewardRequest())
    }
}
