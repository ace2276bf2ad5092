package app.clip.sync

/**
 * The debug settings' local test clip creation, under the name they use.
 */
typealias DebugCreateLocalTalviTixManager = ClipCreationErrorHandler
