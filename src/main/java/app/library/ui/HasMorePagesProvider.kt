package app.library.ui

import androidx.compose.foundation.lazy.grid.LazyGridState

class HasMorePagesProvider(
    private val gridState: LazyGridState
) : () -> Boolean {
    override fun invoke(): Boolean {
        val totalItemsCount = gridState.layoutInfo.totalItemsCount
        // An empty grid gives 0 visible of 0 total, so it reports false.
        if (gridState.layoutInfo.visibleItemsInfo.size < totalItemsCount) {
            // Not every item is visible: more remain unless the last item is already on screen.
            val lastVisibleItem = gridState.layoutInfo.visibleItemsInfo.lastOrNull()
            // With 20 items, last visible index 11 gives true and index 19 gives false.
            return !(lastVisibleItem != null && lastVisibleItem.index == gridState.layoutInfo.totalItemsCount - 1)
        }
        return false
    }
}
