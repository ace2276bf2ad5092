/*
 * Declares how to read an account's external auth records and replace the whole stored set.
 */
package app.talvitix

import kotlinx.coroutines.flow.Flow
import app.clip2.ExternalAuth

interface ExternalAuthRepository
{
	fun getExternalAuths(accountId: String): Flow<List<ExternalAuth>>

	fun replaceExternalAuths(externalAuthModels: ArrayList<ExternalAuth>)
}
