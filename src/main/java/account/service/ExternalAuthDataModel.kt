/*
 * Holds one linked external account and maps its type string to a numeric code.
 */
package account.service

data class ExternalAuthDataModel(
    val externalAuthId: String,
    val externalAuthDisplayName: String,
    val externalAuthTypeString: String,
    val epicAccountId: String
) {
    // 3 marks an auth type that is not recognized
    val authTypeCode = when (externalAuthTypeString) {
        "ps5" -> 1
        "xbl" -> 2
        "nintendo" -> 4
        "psn" -> 1
        else -> 3
    }
    /**
     * For example, "ps5" and "psn" both give 1 and count as known, while any unlisted string gives
     * 3 and false.
     */
    val isKnownType = authTypeCode != 3
}
