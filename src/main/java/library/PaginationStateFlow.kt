package library

import app.sticker.KeyedThunk
import app.clip.sync.PaginatedClipsSyncRequest
import app.clipping.PaginationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import app.localization.LocalizedStrings2 as LocalizedStrings
import app.sync.SyncState

class PaginationStateFlow(
    private val source: Flow<SyncState<PaginatedClipsSyncRequest>>,
    private val onAction: (LibraryEvent) -> Unit,
) {
    suspend operator fun invoke(scope: LocalizedStrings): Flow<PaginationState?> =
        source
            .onStart<SyncState<PaginatedClipsSyncRequest>?> { emit(null) }
            .distinctUntilChanged()
            .map { state ->
                when (state) {
                    is SyncState.Pending -> PaginationState.Idle

                    is SyncState.Failure -> {
                        PaginationState.FailedToLoad(
                            errorMessage = scope.resources.paginationErrorMessage(),
                            buttonText = scope.resources.paginationRetryButton(),
                            onTryAgainClick = KeyedThunk(state.request) {
                                onAction(LibraryEvent.RequestSync(state.request))
                            },
                        )
                    }

                    is SyncState.Success, null -> null
                }
            }
            .distinctUntilChanged()
}
