/*
 * Contract for recording clip ids as deleted and for clearing those records.
 */
package app.talvitix

interface DeletedClipRepository {

    fun insertDeletedClips(clipIds: ArrayList<String>)

    fun deleteDeletedClips(clipIds: List<String>)

    fun deleteDeletedClip(clipId: String)
}
