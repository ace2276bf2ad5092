package app.sync

/**
 * The clip edit manager's state block: it selects nothing.
 */
internal typealias ClipLinkSync = NoOpBlock
