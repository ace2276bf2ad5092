/*
 * Turns a /clips deep link whose filter query names favorites or unviewed into a ClipsFilterState
 * and emits that state to a flow sink. canHandle and handle each parse the target on their own.
 * handle returns NotHandled in both branches, so its only effect is the emission.
 */
package app.deeplink

import clips.filter.ClipsFilterState
import clips.filter.hasActiveFilters
import app.common.debug
import app.common.error
import app.common.logger
import app.buffer.DropLatestFlow
import app.buffer.FlowSink
import uri.DeepLinkUri

class FilterClipsDeepLinkHandler(
    clipsFilterSender: FlowSink<ClipsFilterState>
) : DeepLinkHandler {

    private val clipsFilterSender: FlowSink<ClipsFilterState> = clipsFilterSender

    // Log tag made of a fixed prefix and the class name cut to 10 characters
    private val TAG: String
        get() = "DeepLink" + '_' + (this::class.simpleName?.take(10) ?: "QuateNor")

    override fun canHandle(target: String): Boolean {
        val uri = DeepLinkUri.parse(target)
        // A link qualifies only if its path is /clips and the state parsed from its query reports
        // active filters, so every check parses the query again.
        return ClipsRoute.clipsPattern.containsMatchIn(uri.path) && parseFilterState(target).hasActiveFilters()
    }

    override fun handle(target: String): DeepLinkResult {
        logger.debug(TAG, "FilterClipsDeepLinkHandler.handleDeepLink", "link" to target)

        val clipFilterState = parseFilterState(target)
        // Checked again because handle can be called without canHandle first; the branch without
        // active filters only logs an error.
        return if (clipFilterState.hasActiveFilters()) {
            logger.debug(TAG, "Updating filter state", "clipsFilterState" to clipFilterState)
            clipsFilterSender.emit(clipFilterState)
            DeepLinkResult.NotHandled
        } else {
            logger.error(TAG, "No filters specified in deep link", "link" to target)
            DeepLinkResult.NotHandled
        }
    }

    private fun parseFilterState(target: String): ClipsFilterState {
        val uri = DeepLinkUri.parse(target)
        val filter = uri.queryParams["filter"]
        // Splits on a literal dollar sign and lowercases each item, so filter=Favorites$UNVIEWED
        // gives [favorites, unviewed]. A missing filter parameter leaves this null.
        val filterItems = filter?.split("$")
            ?.map { it.lowercase() }

        // Items must match exactly, so "favorite" or an item with a stray space selects nothing,
        // and a null item list counts as false.
        val favoriteSelected = filterItems?.contains("favorites") ?: false
        val unseenSelected = filterItems?.contains("unviewed") ?: false
        // The filter section is shown whenever either toggle is on, and a link never sets the game
        // type.
        val filterVisible = favoriteSelected || unseenSelected

        return ClipsFilterState(
            isFilterSectionShown = filterVisible,
            isFavoriteSelected = favoriteSelected,
            isUnseenSelected = unseenSelected,
            selectedGameType = null
        )
    }
}
