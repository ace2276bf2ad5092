/*
 * Builds the playable form of one tutorial video. It first picks a language the video supports,
 * then puts it in place of the {languageCode} placeholder in the streaming, download and thumbnail
 * paths, and resolves each path against the static content host. Equality and hashing compare only
 * the public derived values.
 */
package staticcontent2

import app.common.errorDefault
import app.common.logger
import app.common.warnDefault
import app.localization.Localized.LanguageCode
import staticcontent.TutorialVideoResponse
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.takeFrom

class TutorialVideo(
    tutorialVideoResponse: TutorialVideoResponse,
    languageCode: LanguageCode,
    staticContentHost: String,
) {
    private val lowerCaseLanguageCode = languageCode.toTag().lowercase()
    private val lowerCaseDefaultLanguageCode = LanguageCode.EN.toTag().lowercase()
    /**
     * Matches case-insensitively but returns the entry as the response spells it, so the result
     * may not be lowercase. Example: supported ["fr"], with neither the current nor the default
     * language listed, logs a warning and uses "fr".
     */
    private val realLanguageCode = tutorialVideoResponse.supportedLanguageCodes.run {
        if (isNotEmpty()) {
            find { it.lowercase() == lowerCaseLanguageCode }
                ?: find { it.lowercase() == lowerCaseDefaultLanguageCode }.also {
                    it ?: logger.warnDefault(
                        "Unable to match current or default language for tutorial video. " +
                        "Defaulting to first available language."
                    )
                }
                ?: first()
        } else {
            // this should never happen
            logger.errorDefault(
                "No language was provided for tutorialVideo. This should never happen.",
                "gameName" to tutorialVideoResponse.gameName,
            )

            // Only this empty-list path returns the lowercased default tag rather than an entry
            // from the response.
            lowerCaseDefaultLanguageCode
        }
    }

    val gameName = tutorialVideoResponse.gameName

    val localizedStreamingUrl =
        URLBuilder().apply {
            protocol = URLProtocol.HTTPS
            host = staticContentHost
            // Every {languageCode} occurrence is replaced first; takeFrom then keeps the preset
            // HTTPS host for a relative path but lets an absolute URL override protocol and host.
            takeFrom(tutorialVideoResponse.streamingUrl.replace("{languageCode}", realLanguageCode))
        }.buildString()

    val localizedDownloadUrl =
        URLBuilder().apply {
            protocol = URLProtocol.HTTPS
            host = staticContentHost
            takeFrom(tutorialVideoResponse.downloadUrl.replace("{languageCode}", realLanguageCode))
        }.buildString()

    val localizedThumbnailUrl =
        URLBuilder().apply {
            protocol = URLProtocol.HTTPS
            host = staticContentHost
            takeFrom(tutorialVideoResponse.thumbnailUrl.replace("{languageCode}", realLanguageCode))
        }.buildString()

    val duration = tutorialVideoResponse.duration

    override fun toString(): String =
        "TutorialVideo(gameName=$gameName, localizedStreamingUrl=$localizedStreamingUrl, " +
            "localizedDownloadUrl=$localizedDownloadUrl, localizedThumbnailUrl=$localizedThumbnailUrl, " +
            "duration=$duration)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TutorialVideo) return false
        if (gameName != other.gameName) return false
        if (localizedStreamingUrl != other.localizedStreamingUrl) return false
        if (localizedDownloadUrl != other.localizedDownloadUrl) return false
        if (localizedThumbnailUrl != other.localizedThumbnailUrl) return false
        return duration == other.duration
    }

    /**
     * Combines exactly the fields equals compares, using the usual 31 multiplier, so videos that
     * are equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = gameName.hashCode()
        result = 31 * result + localizedStreamingUrl.hashCode()
        result = 31 * result + localizedDownloadUrl.hashCode()
        result = 31 * result + localizedThumbnailUrl.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }
}
