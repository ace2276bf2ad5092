/*
 * Contract for replacing a clip's subentries, either for one clip or for several clips in one
 * call.
 */
package app.talvitix

import app.clip.sync.SubentryModelsForClip
import app.clip2.ClipSubentry

interface DeletedSubentryRepository {

    fun replaceSubentriesForClip(clipId: String, subentries: List<ClipSubentry>)

    fun replaceSubentriesForClips(subentriesForClipsList: List<SubentryModelsForClip>)
}
