/*
 * Builds an AccountInfoRequest from an install id plus the analytics device and version strings,
 * and hands it to the service client's getAccountInfo in one suspending call.
 */
package app.account.sync

import analytics2.AnalyticsProperties
import fenrotix.FenrotixServiceClient
import app.installid.InstallId

public class FenrotixAccountRepository(
  private val fenrotixServiceAccountClient: FenrotixServiceClient,
  private val analytics: AnalyticsProperties
) {
  /**
   * Sends this device's info (install id, model, platform and versions) to the account service.
   */
  suspend fun updateAccountInfo(installId: InstallId) {
    fenrotixServiceAccountClient.getAccountInfo(
      AccountInfoRequest(
        AccountInfoRequest.Device(
          deviceId = installId.installId,
          deviceModel = analytics.device,
          platform = AccountInfoRequest.Platform.Android,
          platformVer = analytics.platformVersion,
          clientVer = analytics.appVersion,
        )
      )
    )
  }
}
