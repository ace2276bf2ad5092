package fenrotix

interface TokenClient {

    /**
     * Returns nothing, so no token value reaches the caller.
     */
    suspend fun getToken()
}
