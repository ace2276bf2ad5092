/*
 * Declares how to observe one account's public info, which is null when absent, and how to save
 * it.
 */
package app.talvitix

import kotlinx.coroutines.flow.Flow
import app.clip2.PublicAccountInfoModel

interface PublicAccountInfoRepository
{
	fun getAccountInfo(accountId: String): Flow<PublicAccountInfoModel?>

	fun saveAccountInfo(accountInfo: PublicAccountInfoModel)
}
