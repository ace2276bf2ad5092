/*
 * Backs PublicAccountInfoRepository with SQLDelight. The read is a live query for one account id
 * that emits only when the mapped result changes, and saving inserts or replaces the stored row.
 */
package app.talvitix

import kotlinx.coroutines.flow.distinctUntilChanged
import app.cash.sqldelight.coroutines.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.clip2.AccountInfoCursorMapper
import app.clip2.PublicAccountInfoModel
import app.clip2.PublicAccountInfoQueries

class PublicAccountInfoRepositoryImpl(
	private val queries: PublicAccountInfoQueries,
) : PublicAccountInfoRepository
{
	override fun getAccountInfo(accountId: String): Flow<PublicAccountInfoModel?>
	{
		return (
			queries.PublicAccountInfoQuery(
				accountId,
				AccountInfoCursorMapper()
			)
				.asFlow()
				.map {
					// Null until info for this account has been saved.
					it.executeAsOneOrNull()
				}
		).distinctUntilChanged()
	}

	override fun saveAccountInfo(accountInfo: PublicAccountInfoModel)
	{
		return queries.insertOrReplace(
			accountInfo
		)
	}
}
