package app.clip2

/**
 * Builds an EulaStatus from its four columns, in table order.
 */
internal object ProfileFactory : (String, Boolean, Long?, String?) -> EulaStatus {
  override fun invoke(accountId: String, eulaAccepted: Boolean, version: Long?, url: String?): EulaStatus =
      EulaStatus(accountId, eulaAccepted, version, url)
}
