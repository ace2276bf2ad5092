/*
 * A data class, so equality and hashing compare id, displayName and email together.
 */
package app.clip2

data class PublicAccountInfoModel(
    val id: String,
    val displayName: String,
    val email: String,
)
