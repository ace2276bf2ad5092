package app.sync

/**
 * The variation sync's state block: it selects nothing.
 */
internal typealias PresenceWatchRef2 = NoOpBlock
