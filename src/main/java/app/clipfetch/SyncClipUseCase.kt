package app.clipfetch

/**
 * Fetches one clip by id from the gallery and stores it for the signed-in user, returning once it
 * is stored (app.sync.UserClipLoaderRef).
 */
typealias SyncClipUseCase = suspend (String) -> Unit
