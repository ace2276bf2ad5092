package app.library.ui

import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import app.clipping.ClipsProvider
import app.clipping.LibraryState
import app.common.collectAsMutableState

/**
 * Exposes only state; the screen derives header, announcements, tip and content from it.
 */
class LibraryViewModel(
    val libraryFeature: ClipsProvider
) : ViewModel() {

    /**
     * Current UI state collected from the feature's library state flow,
     * starting as [LibraryState.Empty].
     */
    val state: LibraryState by collectAsMutableState(libraryFeature.clips, LibraryState.Empty)
}
