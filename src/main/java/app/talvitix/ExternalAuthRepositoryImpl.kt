/*
 * Serves external auth records from SQLDelight. A read is a live, deduplicated list per account,
 * mapped on Dispatchers.Default, and a write replaces every stored record in one transaction.
 */
package app.talvitix

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.Dispatchers
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.flow.Flow
import app.clip2.ExternalAuth
import app.clip2.ExternalAuthQueries
import app.clip2.ExternalAuthRowMapper

class ExternalAuthRepositoryImpl(
	private val queries: ExternalAuthQueries,
) : ExternalAuthRepository
{
	override fun getExternalAuths(accountId: String): Flow<List<ExternalAuth>>
	{
		return (
			queries.ExternalAuthByEpicAccountIdQuery(accountId, ExternalAuthRowMapper())
				.asFlow()
				.mapToList(
					Dispatchers.Default
				)
		).distinctUntilChanged()
	}

	override fun replaceExternalAuths(externalAuthModels: ArrayList<ExternalAuth>)
	{
		// removeAllExternalAuths takes no account, so all stored records go before the inserts;
		// for example, an empty list leaves the table empty.
		return queries.transaction {
			queries.removeAllExternalAuths()

			for (externalAuthModel in externalAuthModels)
			{
				queries.insertExternalAuthModel(externalAuthModel)
			}
		}
	}
}
