package app.account.sync

import fenrotix.FenrotixServiceClient

/**
 * Holds one FenrotixServiceClient, exposed read-only as accountHttpClient.
 */
class AccountHttpClientHolder(val accountHttpClient: FenrotixServiceClient)
