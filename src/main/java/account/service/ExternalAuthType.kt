package account.service

/**
 * The kind of a linked platform account, in the order of [ExternalAuthDataModel.authTypeCode]
 * (1 is RESTRICTED, 2 UNAVAILABLE, 3 EXTERNAL for a type that is not recognized, 4 INTERNAL).
 */
enum class ExternalAuthType {
    RESTRICTED,
    UNAVAILABLE,
    EXTERNAL,
    INTERNAL,
}

/**
 * The kind of this linked account, read from its type code.
 */
val ExternalAuthDataModel.authType: ExternalAuthType
    get() = ExternalAuthType.entries[authTypeCode - 1]
