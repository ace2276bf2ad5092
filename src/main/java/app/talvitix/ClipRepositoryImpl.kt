/*
 * Implements ClipRepository over SQLDelight ClipQueries. Each read builds a query with a row
 * mapper and turns it into a Flow that re-emits on change notifications. Lists are mapped on
 * Dispatchers.Default, and most reads drop repeated equal results. Writes call the queries
 * directly, and replaceClips groups its delete, inserts and trim into one transaction.
 */
package app.talvitix

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.Dispatchers
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.clip2.ClipCursorMapper5
import app.clip2.ClipCursorMapper6
import app.clip2.ClipCursorMapperAlt
import app.clip2.ClipModel
import app.clip2.ClipModelCursorMapper
import app.clip2.ClipQueries
import app.clip2.ClipSelectMapper

class ClipRepositoryImpl(
	private val queries: ClipQueries
) : ClipRepository
{
	override fun getClipModels(accountId: String, clipModelIds: List<String>): Flow<List<ClipModel>>
	{
		return (
			queries.GetAllClipsWithMatchingIDsQuery(
				id = clipModelIds,
				mapper = ClipCursorMapper6(queries),
				accountId = accountId
			)
				.asFlow()
				.mapToList(
					Dispatchers.Default
				)
		).distinctUntilChanged()
	}

	override fun getClips(accountId: String): Flow<List<ClipModel>>
	{
		return (
			queries.GetAllClipsQuery(accountId, ClipModelCursorMapper(queries))
				.asFlow()
				.mapToList(
					Dispatchers.Default
				)
		).distinctUntilChanged()
	}

	override fun getClip(id: String): Flow<ClipModel?>
	{
		return (
			queries.GetClipQuery(id, ClipCursorMapperAlt(queries))
				.asFlow()
				.map {
					// Null when no clip has this id.
					it.executeAsOneOrNull()
				}
		).distinctUntilChanged()
	}

	override fun saveClip(clip: ClipModel)
	{
		queries.insertClip(clip)
	}

	override fun getEditClips(editOriginId: String): Flow<List<ClipModel>>
	{
		return (
			queries.GetAllClipsWithEditOriginIdQuery(editOriginId, mapper = ClipCursorMapper5(queries))
				.asFlow()
				.mapToList(
					Dispatchers.Default
				)
		).distinctUntilChanged()
	}

	// Unlike the other reads, this one skips distinctUntilChanged, so TrimmedClipsFlow receives
	// every re-emission, even one with an equal list.
	override fun getClipPager(accountId: String): TrimmedClipsFlow
	{
		return TrimmedClipsFlow(
			queries.GetCompletelyTrimmedClipsQuery(
				accountId,
				ClipSelectMapper(queries)
			)
				.asFlow()
				.mapToList(
					Dispatchers.Default
				)
		)
	}

	override fun getClipCountFromAppSession(
		accountId: String,
		talviTixSessionId: String,
		favorite: Boolean?,
		viewed: Boolean?,
		parentId: String?
	): Flow<Long>
	{
		// parentId is bound to the query's productId parameter.
		return (
			queries.GetClipCountFromAppSessionQuery<Long>(
				accountId = accountId,
				talviTixSessionId = talviTixSessionId,
				favorite = favorite,
				viewed = viewed,
				productId = parentId
			)
				.asFlow()
				.map {
					// Expects exactly one result row; executeAsOne throws otherwise.
					it.executeAsOne()
				}
		).distinctUntilChanged()
	}

	override fun getClipIds(
		accountId: String,
		talviTixSessionId: String,
		favorite: Boolean?,
		viewed: Boolean?,
		parentId: String?
	): Flow<List<String>>
	{
		return (
			queries.GetOldestClipIdsFromAppSessionQuery<String>(
				accountId = accountId,
				talviTixSessionId = talviTixSessionId,
				favorite = favorite,
				viewed = viewed,
				productId = parentId
			)
				.asFlow()
				.mapToList(
					Dispatchers.Default
				)
		).distinctUntilChanged()
	}

	override fun setClipViewed(id: String)
	{
		// Only ever marks a clip as viewed; nothing in this class sets the flag back to false.
		queries.setClipViewed(true, id)
	}

	override fun setClipFavorite(id: String, favorite: Boolean)
	{
		queries.setClipFavorite(favorite, id)
	}

	override fun replaceClips(
		clips: ArrayList<ClipModel>,
		accountId: String,
		talviTixSessionId: String,
		limit: Int,
		favorite: Boolean?,
		viewed: Boolean?,
		parentId: String?,
		talviTixAppDeleteUnsaved: Boolean
	)
	{
		// If any insert or the trim throws, the transaction rolls back the earlier delete as well.
		return queries.transaction {
			// The flag picks between removing all of this account's clips in the session and
			// removing only the unsaved ones.
			if (talviTixAppDeleteUnsaved)
			{
				queries.deleteByEpicAccountIdClipSessionId(accountId, talviTixSessionId)
			}
			else
			{
				queries.deleteUnsavedByEpicAccountIdClipSessionId(accountId, talviTixSessionId)
			}

			for (clip in clips)
			{
				queries.insertClip(clip)
			}

			// The trim runs last, so the newly inserted clips count toward limit. execute() is
			// needed because trimTalviTixTable returns an object that has to be run.
			queries.trimTalviTixTable(
				accountId,
				talviTixSessionId,
				favorite,
				viewed,
				parentId,
				limit,
			).execute()
		}
	}
}
