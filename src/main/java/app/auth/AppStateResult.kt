package app.auth

/**
 * EulaActionRequired and UpgradeRequired compare by value; the other variants are singletons.
 */
sealed class AppStateResult {

    object Unknown : AppStateResult()

    object Offline : AppStateResult()

    object Blocked : AppStateResult()

    data class EulaActionRequired(
        val accountId: String,
        val eulaUrl: String,
        val eulaVersion: Int,
    ) : AppStateResult()

    object Ready : AppStateResult()

    object Loading : AppStateResult()

    /** Signed out, SIGN IN was tapped where the user's age must be asked first. */
    object AgeVerificationRequired : AppStateResult()

    data class UpgradeRequired(val upgradeURL: String) : AppStateResult()
}
