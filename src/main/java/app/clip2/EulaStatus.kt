package app.clip2

/**
 * A model class for a particular [accountId]'s EULA terms. [eulaAccepted] stores whether they have
 * accepted the terms or not.
 */
data class EulaStatus(
  val accountId: String,
  val eulaAccepted: Boolean,
  val version: Long?,
  val url: String?,
) {
  // Prints the table name rather than the class name.
  override fun toString(): String =
    "EulaStatusModel(accountId=$accountId, eulaAccepted=$eulaAccepted, version=$version, url=$url)"
}
