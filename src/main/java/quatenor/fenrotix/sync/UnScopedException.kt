package quatenor.fenrotix.sync

/**
 * Thrown by a syncer that is called while no user scope is active.
 */
class UnScopedException(message: String) : IllegalStateException(message)
