/*
 * Display strings for a tutorial entry, plus a required open callback.
 */
package app.clipping

data class Tutorial(
    val sectionHeaderTitle: String,
    val title: String,
    val subtitle: String,
    val buttonText: String,
    val logoSeparator: String,
    val openHandler: () -> Unit,
)
