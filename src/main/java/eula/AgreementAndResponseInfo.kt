/*
 * Serializable pair of an agreement version and its URL, under an explicit serial name.
 */
package eula

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.eula.AgreementAndResponseInfo")
data class AgreementAndResponseInfo(
    val version: Int,
    val url: String
)
