package app.sync

import kotlinx.coroutines.Dispatchers

/**
 * Applies user scope.
 *
 * @param scopedUser a source of scoped [UserData].
 */
abstract class UserScopedFlowBase<T, R, S>(scopedUser: ScopedUserDataImpl<R>
): ScopedSyncManagerWithResult<T, S, UserData<R>>(
    source = scopedUser, Dispatchers.IO
) {

}
