/*
 * Title and description text for a processing banner, both required.
 */
package app.clipping

data class ProcessingBanner(
    val title: String,
    val description: String,
)
