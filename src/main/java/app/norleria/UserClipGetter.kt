/*
 * Adapts TalviTixHandler.getUserClip into a suspend function type and returns the handler's result
 * for a clip id, null included.
 */
package app.norleria

import app.clip.sync.TalviTixHandler

private class UserClipGetter(private val handler: TalviTixHandler) : suspend (String) -> ClipResource? {
    override suspend fun invoke(clipId: String): ClipResource? = handler.getUserClip(clipId)
}
