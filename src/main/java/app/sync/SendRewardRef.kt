package app.sync

import reward.ScopedGalleryClient2

class SendRewardRef(
    private val receiver: ScopedGalleryClient2
) : suspend () -> Unit {
    /**
     * Each call sends one reward claim through the client.
     */
    override suspend fun invoke() {
        receiver.sendReward()
    }
}
