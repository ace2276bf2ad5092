package fenrotix

import wm.c_2

interface SessionClient {

    /**
     * Looks up one session by sessionId and returns c_2.
     */
    suspend fun getSession(sessionId: String): c_2
}
