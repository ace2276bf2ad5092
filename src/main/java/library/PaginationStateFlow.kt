/*
 * Maps the paginated sync state stream to the pagination footer state. Pending gives Idle, Failure
 * gives a localized error with a retry action, and Success or the leading null give null.
 */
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
    private val onAction: (SyncIntent) -> Unit,
) {
    /**
     * The leading null makes the flow emit before the source does. The first distinctUntilChanged
     * drops repeated sync states and the last drops repeated footer states, so two different
     * Success states, both mapped to null, produce one emission.
     */
    suspend operator fun invoke(scope: LocalizedStrings): Flow<PaginationState?> =
        source
            .onStart<SyncState<PaginatedClipsSyncRequest>?> { emit(null) }
            .distinctUntilChanged()
            .map { state ->
                when (state) {
                    is SyncState.Pending -> PaginationState.Idle

                    is SyncState.Failure -> {
                        PaginationState.FailedToLoad(
                            errorTitle = scope.resources.paginationErrorMessage(),
                            retryButtonTitle = scope.resources.paginationRetryButton(),
                            retryActionHandler = KeyedThunk(state.request) {
                                // Retry resends the same failed request as a RequestSync intent;
                                // the thunk is keyed by that request.
                                onAction(SyncIntent.RequestSync(state.request))
                            },
                        )
                    }

                    is SyncState.Success, null -> null
                }
            }
            .distinctUntilChanged()
}
