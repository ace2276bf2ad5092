package app.norleria

/**
 * Where this install of the app came from.
 */
enum class InstallSource {
    Playstore,
}
