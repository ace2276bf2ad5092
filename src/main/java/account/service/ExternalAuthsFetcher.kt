/*
 * Declares a suspending source for a list of external auths.
 */
package account.service

import app.clip2.ExternalAuth

interface ExternalAuthsFetcher {
    suspend fun fetch(): List<ExternalAuth>
}
