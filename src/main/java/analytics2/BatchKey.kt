/*
 * Events sharing app version, user and session are submitted together as one batch.
 */
package analytics2

data class BatchKey(
    val appVersion: String,
    val userId: String,
    val sessionId: String
)
