/*
 * Routes pagination intents: RequestSync emits its request to the owner's
 * paginatedClipsSyncManager, and any other intent throws.
 */
package library

internal class PaginationActionHandler(private val owner: LibraryViewModel) :
  (SyncIntent) -> Unit {
  override fun invoke(paginationStateAction: SyncIntent) {
    when (paginationStateAction) {
      is SyncIntent.RequestSync -> owner.paginatedClipsSyncManager.emit(paginationStateAction.request)
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
