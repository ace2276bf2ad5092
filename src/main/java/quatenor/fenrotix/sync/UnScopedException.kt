package quatenor.fenrotix.sync

/**
 * Thrown when a scoped operation runs while no scope (no signed-in user, account or database) is
 * active.
 */
class UnScopedException(message: String) : IllegalStateException(message)
