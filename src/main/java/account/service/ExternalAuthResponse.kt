/*
 * Serializable shape of one external auth entry; a missing display name decodes as empty.
 */
package account.service

import kotlinx.serialization.Serializable

@Serializable
data class ExternalAuthResponse(
    val type: String,
    val externalAuthId: String,
    val externalDisplayName: String = ""
)
