package app.library.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.clipping.ClipsState

/**
 * Grid item content that shows the empty state.
 *
 * @property noClips The NoClips state to display.
 */
class CombineClipsItemContent(
    private val noClips: ClipsState.NoClips
) {
    /**
     * Returns composable content for the empty state item.
     */
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // Display the EmptyIcon composable.
        EmptyIcon(
            noClips = noClips
        )
    }
}
