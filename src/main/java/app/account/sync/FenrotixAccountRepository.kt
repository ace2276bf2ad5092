package app.account.sync

import analytics2.AnalyticsProperties
import fenrotix.FenrotixServiceClient

/**
 * Holds the account service client and the analytics properties it was built with.
 */
public class FenrotixAccountRepository(
  private val fenrotixServiceAccountClient: FenrotixServiceClient,
  private val analytics: AnalyticsProperties
) {
}
