package fenrotix

import reward.RewardRequest
import io.ktor.client.statement.HttpResponse

interface PresenceClient {

    /**
     * Sends one reward request and returns the HttpResponse result.
     */
    suspend fun sendReward(request: RewardRequest): HttpResponse
}
