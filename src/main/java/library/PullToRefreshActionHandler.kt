/*
 * Turns a Refresh action into a PullToRefresh request emitted on the view model's refresh sync
 * manager, carrying the action's start time along.
 */
package library

import app.clip.sync.RefreshState

internal class PullToRefreshActionHandler(private val viewModel: LibraryViewModel) : (PullToRefreshStateAction) -> Unit {
    override fun invoke(pullToRefreshStateAction: PullToRefreshStateAction) {
        when (pullToRefreshStateAction) {
            is PullToRefreshStateAction.Refresh ->
                viewModel.refreshClipsSyncManager.emit(RefreshState.PullToRefresh(startedAtSinceEpoch = pullToRefreshStateAction.startedAtSinceEpoch))
        }
    }
}
