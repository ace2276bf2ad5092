/*
 * Pagination is either idle or failed, the failure carrying error text and a retry callback.
 */
package app.clipping

sealed class PaginationState {
    object Idle : PaginationState()

    data class FailedToLoad(
        val errorTitle: String,
        val retryButtonTitle: String,
        val retryActionHandler: () -> Unit,
    ) : PaginationState()
}
