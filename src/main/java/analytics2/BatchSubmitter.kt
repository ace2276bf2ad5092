/*
 * Sends one grouped batch and returns the HTTP response; only an OK status lets the client delete
 * those stored events.
 */
package analytics2

import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.json.JsonElement

interface BatchSubmitter {
    suspend fun submit(batch: List<Map<String, JsonElement>>, batchInfo: BatchKey, isRetry: Boolean): HttpResponse
}
