/*
 * Serializable two-value enum, Server or Client, stored under a fixed serial name.
 */
package app.clip.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.gallery.TranscoderType")
enum class TranscoderType {
  Server,
  Client,
}
