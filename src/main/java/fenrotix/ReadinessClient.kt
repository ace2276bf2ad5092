package fenrotix

import wm.c_2

/**
 * All three readiness calls return c_2 as it stands.
 */
interface ReadinessClient {

    suspend fun getReadiness(): c_2

    suspend fun getReadinessStatus(): c_2

    suspend fun getReadinessDetails(): c_2
}
