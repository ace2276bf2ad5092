/*
 * Declares fetching the configuration JSON as text under a BackoffPolicy.
 */
package fenrotix

import app.network.BackoffPolicy

interface UnauthedConfigurationClient {

    suspend fun getConfigurationJson(backoffPolicy: BackoffPolicy): String
}
