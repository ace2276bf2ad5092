package app.talvitix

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
		return hh.e_2.o(
			queries.GetClipModelsQuery(
				clipModelIds = clipModelIds,
				mapper = ClipCursorMapper6(queries),
				accountId = accountId
			)
				.asFlow()
				.mapToList(
					zp.s0_2.a
				)
		)
	}

	override fun getClips(accountId: String): Flow<List<ClipModel>>
	{
		return hh.e_2.o(
			queries.GetClipsQuery(accountId, ClipModelCursorMapper(queries))
				.asFlow()
				.mapToList(
					zp.s0_2.a
				)
		)
	}

	override fun getClip(id: String): Flow<ClipModel?>
	{
		return hh.e_2.o(
			queries.GetClipQuery(id, ClipCursorMapperAlt(queries))
				.asFlow()
				.map {
					// Null when no clip has this id.
					it.executeAsOneOrNull()
				}
		)
	}

	override fun saveClip(clip: ClipModel)
	{
		queries.insertClip(clip)
	}

	override fun getEditClips(editOriginId: String): Flow<List<ClipModel>>
	{
		return hh.e_2.o(
			queries.GetEditClipsQuery(editOriginId, mapper = ClipCursorMapper5(queries))
				.asFlow()
				.mapToList(
					zp.s0_2.a
				)
		)
	}

	override fun getClipPager(accountId: String): TrimmedClipsFlow
	{
		return TrimmedClipsFlow(
			queries.GetClipPagerQuery(
				accountId,
				ClipSelectMapper(queries)
			)
				.asFlow()
				.mapToList(
					zp.s0_2.a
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
		return hh.e_2.o(
			queries.GetClipCountQuery(
				accountId = accountId,
				talviTixSessionId = talviTixSessionId,
				favorite = favorite,
				viewed = viewed,
				parentId = parentId
			)
				.asFlow()
				.map {
					// executeAsOne throws unless the query returns exactly one row.
					it.executeAsOne()
				}
		)
	}

	override fun getClipIds(
		accountId: String,
		talviTixSessionId: String,
		favorite: Boolean?,
		viewed: Boolean?,
		parentId: String?
	): Flow<List<String>>
	{
		return hh.e_2.o(
			queries.GetClipIdsQuery(
				accountId = accountId,
				talviTixSessionId = talviTixSessionId,
				favorite = favorite,
				viewed = viewed,
				parentId = parentId
			)
				.asFlow()
				.mapToList(
					zp.s0_2.a
				)
		)
	}

	override fun setClipViewed(id: String)
	{
		// This only ever sets viewed to true; nothing in this class clears it.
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
		// Delete, insert and trim run in one transaction. Observers see only the final state, and
		// any failure rolls back all three.
		return queries.transaction {
			// When true, every clip of this account and session is removed; otherwise only unsaved
			// ones go.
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

			// The trim runs last so it also counts the clips just inserted. The returned statement
			// only runs through execute().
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
