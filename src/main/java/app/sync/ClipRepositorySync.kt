package app.sync

import app.talvitix.ClipRepository

/**
 * The signed-in account's clip repository.
 */
typealias ClipRepositorySync = ScopedUserSource<ClipRepository>
