package app.library.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Span lambda for a grid item that always occupies [key] cells.
 */
class ItemKeyLambda(
    /**
     * The number of cells the item spans.
     */
    private val key: Int,
) : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * Returns the fixed span of the item.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(key)
}
