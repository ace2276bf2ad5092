/*
 * Refresh is in progress, or not, with a callback held only in the not-in-progress state.
 */
package app.clipping

sealed class PullToRefreshState {
    object InProgress : PullToRefreshState()

    data class NotInProgress(val refreshLibraryInvoked: () -> Unit) : PullToRefreshState()
}
