package fenrotix

import reward.RewardRequest
import wm.c_2

interface PresenceClient {

    /**
     * Sends one reward request and returns the c_2 result.
     */
    suspend fun sendReward(request: RewardRequest): c_2
}
