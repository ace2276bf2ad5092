/*
 * Declares one suspending handler that receives a ClipFavorite.
 */
package app.clip.sync

interface ClipModelAction {
    suspend fun handle(favorite: ClipFavorite)
}
