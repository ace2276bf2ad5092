/*
 * Serializable account payload where the JSON keys id and cabinedMode map to accountId and
 * isCabined.
 */
package account.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PublicAccountInfoResponse(
    @SerialName("id") val accountId: String,
    val email: String? = null,
    val displayName: String,
    @SerialName("cabinedMode") val isCabined: Boolean = false
)
