package app.login.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The token service's answer to a code exchange or a refresh. expiresIn is in seconds.
 */
@Serializable
data class AuthResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("expires_in") val expiresIn: Long,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("account_id") val accountId: String,
    val displayName: String? = null,
)
