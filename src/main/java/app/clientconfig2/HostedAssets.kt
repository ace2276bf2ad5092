package app.clientconfig2

import kotlinx.serialization.Serializable

/**
 * Hosted assets configuration.
 */
@Serializable
data class HostedAssets(
    /** URL pattern for game logos. Contains {gameName} placeholder. */
    val gameLogoBaseUrl: String = "https://assets.example/logo/{gameName}.png"
) {
    /**
     * Build the full logo URL for a specific game.
     * @param gameName The game name (will be sanitized to remove non-alphanumeric chars)
     * @return The full URL to the game's logo
     */
    fun buildLogoUrl(gameName: String): String {
        // Keeps only ASCII letters and digits, so "Super Game 2!" becomes "SuperGame2".
        val sanitizedName = gameName.replace(Regex("[^a-zA-Z0-9]"), "")
        // Every "{gameName}" occurrence in the pattern is replaced.
        return gameLogoBaseUrl.replace("{gameName}", sanitizedName)
    }
}
