/*
 * Serializable payload holding a subject and an expiry in epoch seconds, written under the keys
 * sub and exp.
 */
package app.clip.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.gallery.ClipAssetTokenPayload")
internal data class ClipAssetTokenPayload(
  @SerialName("sub")
  val subject: String,
  @SerialName("exp")
  val expiresAtEpochSeconds: Long,
)
