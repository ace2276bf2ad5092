package app.sync

import kotlinx.serialization.Serializable

/**
 * The error body the backend services send with a failed call; code names the error, such as an
 * agreement that does not exist in a locale.
 */
@Serializable
data class ErrorResponse(
    val code: String? = null,
    val message: String? = null,
)
