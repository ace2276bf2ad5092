/*
 * Value holding an HTTP status code and two refresh-token flags, compared by value.
 */
package analytics

data class ForceLoggedOutReason(
    internal val httpStatusCode: Int,
    internal val hasRefreshToken: Boolean,
    internal val previousRefreshWasInterrupted: Boolean
)
