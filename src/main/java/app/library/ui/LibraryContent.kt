package app.library.ui

import androidx.compose.runtime.Composable
import app.clipping.LibraryState

/**
 * The library below its header and banners: the clip grid. [LibraryState.Empty] shows nothing yet.
 */
@Composable
fun LibraryContent(state: LibraryState) {
    if (state is LibraryState.Library) {
        ClipsGridView(state)
    }
}
