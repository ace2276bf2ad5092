package app.clip2

/**
 * One linked external account of an account: a row of ExternalAuthModel.
 */
data class ExternalAuth(
    val id: String,
    val accountId: String,
    val type: String,
    val externalDisplayName: String,
)
