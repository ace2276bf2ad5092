/*
 * Declares clip storage for an account: live lists, single clips, and counts and ids filtered by
 * app session, favorite, viewed and parent id. It also has writes for the viewed and favorite
 * flags, plus a bulk replace that trims to a limit.
 */
package app.talvitix

import kotlinx.coroutines.flow.Flow
import app.clip2.ClipModel

interface ClipRepository
{
	fun getClipModels(accountId: String, clipModelIds: List<String>): Flow<List<ClipModel>>

	fun getClips(accountId: String): Flow<List<ClipModel>>

	fun getClip(id: String): Flow<ClipModel?>

	fun saveClip(clip: ClipModel)

	fun getEditClips(editOriginId: String): Flow<List<ClipModel>>
	fun getClipPager(accountId: String): TrimmedClipsFlow

	fun getClipCountFromAppSession(
		accountId: String,
		talviTixSessionId: String,
		favorite: Boolean?,
		viewed: Boolean?,
		parentId: String?,
	): Flow<Long>

	fun getClipIds(
		accountId: String,
		talviTixSessionId: String,
		favorite: Boolean?,
		viewed: Boolean?,
		parentId: String?,
	): Flow<List<String>>

	fun setClipViewed(id: String)

	fun setClipFavorite(id: String, favorite: Boolean)

	// limit is handed to the final trim step, after the delete and the inserts.
	fun replaceClips(
		clips: ArrayList<ClipModel>,
		accountId: String,
		talviTixSessionId: String,
		limit: Int,
		favorite: Boolean?,
		viewed: Boolean?,
		parentId: String?,
		talviTixAppDeleteUnsaved: Boolean,
	)
}
