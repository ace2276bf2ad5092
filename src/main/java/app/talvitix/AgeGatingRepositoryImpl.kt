/*
 * Backs AgeGatingRepository with SQLDelight queries. The read re-runs whenever its query is
 * notified of a change, while update and clear write straight through.
 */
package app.talvitix

import kotlinx.coroutines.flow.distinctUntilChanged
import app.models.AgeGatingModel
import app.models.AgeGatingQueries
import app.cash.sqldelight.coroutines.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AgeGatingRepositoryImpl(
	private val queries: AgeGatingQueries,
) : AgeGatingRepository
{
	override fun getAgeGating(): Flow<AgeGatingModel?>
	{
		return (
			queries.getAgeGatingModel()
				.asFlow()
				.map {
					// Yields null while no row exists; more than one row makes executeAsOneOrNull
					// throw.
					it.executeAsOneOrNull()
				}
		).distinctUntilChanged()
	}

	override fun updateAgeGating(isAbove14: Boolean)
	{
		return queries
			.updateAgeGating(
				isAbove14,
			)
	}

	fun clearAgeGating()
	{
		queries.deleteAgeGating()
	}
}
