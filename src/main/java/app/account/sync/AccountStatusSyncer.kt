/*
 * Fetches the account status from the Fenrotix client and returns only its status field.
 */
package app.account.sync

import fenrotix.FenrotixServiceClient

class AccountStatusSyncer(private val fenrotixServiceAccountClient: FenrotixServiceClient) {

  suspend fun sync(): AccountStatusResponse.AccountStatus {
    return fenrotixServiceAccountClient.getAccountStatus().status
  }
}
