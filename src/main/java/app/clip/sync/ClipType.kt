/*
 * Serializable clip kind, written under a fixed serial name rather than the Kotlin class name.
 */
package app.clip.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.gallery.ClipType")
enum class ClipType {
    Simple,
    Composite
}
