package library

import app.clip2.ClipGalleryView
import app.clipping.LibraryState
import app.localization.LocalizedStrings2
import kotlinx.coroutines.flow.Flow

/**
 * The library's data: the user's clips, and the library state built from them and from the rest
 * of the screen's sources.
 */
internal interface LibraryDataSource {
    fun clipsFlow(): Flow<List<ClipGalleryView>>

    suspend fun libraryClipUpdatesFlow(strings: LocalizedStrings2, viewModel: LibraryViewModel): Flow<LibraryState>
}
