/*
 * Turns the cached static content manifest JSON into observable tutorial video lists and highlight
 * info. The store's manifest stream is decoded in one private flow, and both public flows build on
 * it. The video list also follows the locale flow, so its URLs track the current language. Both
 * results pass through shareState before callers see them.
 */
package staticcontent2

import app.common.logger
import app.common.errorWithCause
import app.common.verbose
import app.localization.Localized.LocaleId
import app.talvitix.StaticContentManifestStore
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import staticcontent.StaticContentManifestResponse

class StaticContentManifestProvider(
    staticContentManifestDatabaseTable: StaticContentManifestStore,
    localeFlow: StateFlow<LocaleId>,
    val staticContentHost: String,
) {
    private val TAG by app.common.logTag()

    // Rebuilt on every access: "Data_" followed by the first 10 characters of TAG.
    private val logTag
        get() = "Data_${TAG?.take(10) ?: "QuateNor"}"

    @OptIn(ExperimentalCoroutinesApi::class)
    private val staticContentManifestFlow = staticContentManifestDatabaseTable.observeStaticContentManifest()
        .mapLatest {
            // A null row or null jsonString yields null, and a parse failure is logged and also
            // becomes null, so downstream flows treat a corrupt cache like a missing manifest.
            it?.jsonString?.let {
                runCatching {
                    Json.Default.decodeFromString<StaticContentManifestResponse>(it)
                        .also { logger.verbose(logTag, "StaticContentManifest", "value" to it) }
                }.onFailure { cause ->
                    logger.errorWithCause(logTag, "Unable to parse cached json for static content manifest", cause)
                }.getOrNull()
            }
        }

    @OptIn(ExperimentalCoroutinesApi::class)
    val tutorialVideosFlow =
        staticContentManifestFlow.combine(localeFlow) { manifest, locale -> manifest to locale }
            .mapLatest { (manifest, locale) ->
                manifest?.tutorialVideos?.map {
                    TutorialVideo(
                        tutorialVideoResponse = it,
                        languageCode = locale.language,
                        staticContentHost = staticContentHost,
                    )
                }.orEmpty()
            }
            .shareState()

    @OptIn(ExperimentalCoroutinesApi::class)
    val highlightInfoFlow =
        staticContentManifestFlow.mapLatest { manifest ->
            manifest?.let {
                HighlightInfo(
                    highlightsResponse = it.highlights,
                    staticContentHost = staticContentHost
                )
            }
        }.shareState()
}
