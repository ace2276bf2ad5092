package fenrotix

import app.network.BackoffPolicy
import staticcontent.StaticContentManifestResponse

interface UnauthedManifestClient {

    /**
     * The caller's backoff policy governs retries of the manifest fetch.
     */
    suspend fun getStaticContentManifest(backoffPolicy: BackoffPolicy): StaticContentManifestResponse
}
