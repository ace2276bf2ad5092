package app.library.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.clipping.ClipsItem

/**
 * Span lambda for clip list entries: clips take one cell, headers take [key] cells.
 */
class ClipEntryTypeLambda(
    /**
     * The number of cells a header spans.
     */
    private val key: Int
) : (LazyGridItemSpanScope, ClipsItem) -> GridItemSpan {
    /**
     * Returns the span of the given clip entry.
     */
    override fun invoke(scope: LazyGridItemSpanScope, entry: ClipsItem): GridItemSpan = GridItemSpan(
        when (entry) {
            is ClipsItem.Clip -> 1
            is ClipsItem.TextHeader -> key
        }
    )
}
