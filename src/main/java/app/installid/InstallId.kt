/*
 * Holds one install identifier string, with data-class equality and copying.
 */
package app.installid

data class InstallId(
    val installId: String,
)
