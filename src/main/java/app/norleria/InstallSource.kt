package app.norleria

/**
 * The store the app was installed from.
 */
sealed class InstallSource {
    object Playstore : InstallSource()

    override fun toString(): String {
        return when (this) {
            is Playstore -> "playstore"
        }
    }
}
