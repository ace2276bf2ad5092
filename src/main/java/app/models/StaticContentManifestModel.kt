/*
 * Holds one manifest row: its id and the manifest as raw JSON text.
 */
package app.models

data class StaticContentManifestModel(
    val id: String,
    val jsonString: String
)
