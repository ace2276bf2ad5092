/*
 * Fetches the static content manifest through the manifest client, retrying under an
 * ExponentialBackoff strategy, then saves it as a JSON string under a fixed id. Any failure is
 * logged with a tag built by logTag and then rethrown, so callers still see it. The method is
 * suspend and only needs to be called from a coroutine.
 */
package staticcontent

import app.talvitix.StaticContentManifestStore
import app.common.debug
import app.common.errorWithCause
import app.models.StaticContentManifestModel
import app.network.ExponentialBackoff
import app.network.RetryLimit
import app.network.callWithRetry
import app.norleria.TagResolver
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import fenrotix.UnauthedManifestClient

class StaticContentManifestSyncer(
    private val staticContentManifestClient: UnauthedManifestClient,
    private val staticContentManifestTable: StaticContentManifestStore,
) {
    private val TAG by TagResolver

    suspend fun getStaticContentManifest() {
        try {
            debug(logTag(), "Get static content manifest started")

            // The whole client call is wrapped in callWithRetry, and the client is also handed its
            // own backoff policy.
            val staticContentManifest = callWithRetry(
                strategy = ExponentialBackoff(RetryLimit.UnlimitedRetry),
            ) {
                staticContentManifestClient.getStaticContentManifest(
                    backoffPolicy = ExponentialBackoff(RetryLimit.UnlimitedRetry),
                )
            }

            debug(logTag(),
                "Get static content manifest completed, will write to DB",
                "staticContentManifest" to staticContentManifest)

            // Every save uses the id "0", and the manifest is stored as re-encoded JSON text
            // rather than as the response object.
            staticContentManifestTable.saveStaticContentManifest(StaticContentManifestModel(
                id = "0",
                jsonString = Json.encodeToString(staticContentManifest),
            ))
        } catch (logOnlyThrowable: Throwable) {
            errorWithCause(logTag(), "Unable to get static content manifest", logOnlyThrowable)

            // Rethrowing after logging lets the caller see the failure; catching Throwable also
            // catches coroutine cancellation, which is rethrown the same way.
            throw logOnlyThrowable
        }
    }

    // "Sync_" followed by at most 10 characters of the tag, or "QuateNor" when there is none
    fun logTag(): String = "Sync_" + (TAG?.take(10) ?: "QuateNor")
}
