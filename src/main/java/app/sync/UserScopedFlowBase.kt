package app.sync

import kotlinx.coroutines.Dispatchers

/**
 * Applies user scope.
 *
 * @param scopedUser a source of scoped [UserData].
 */
abstract class UserScopedFlowBase<T, R, S>(scopedUser: ScopedUserDataImpl<S>
): ScopedSyncManagerWithResult<T, R, UserData<S>>(
    source = scopedUser, Dispatchers.IO
) {

}
