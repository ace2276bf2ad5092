/*
 * Runs one account-status sync under an exponential backoff with no retry limit. Each attempt
 * fetches the account status. A banned account gets a localized notification and the ban callback.
 * Any other account has its EULA status fetched and compared with the account-status flag.
 * Fetchers and the ban action are injected as suspend functions, each failed attempt is emitted as
 * a SyncState.Failure, and anything escaping the retry loop goes to onSyncFailed.
 */
package app.account.sync

import app.auth.AccountId
import app.talvitix.EulaStatusRepository
import app.common.debug
import app.common.info
import app.common.logger
import app.common.warn
import app.common.warnWithCause
import app.localization.Localized
import app.network.BackoffPolicy
import app.network.ExponentialBackoff
import app.network.RetryLimit
import app.network.callWithRetry
import app.sync.ClipStateSourceBase
import app.sync.ClipStateStore
import app.sync.SyncState
import app.sync.UserData
import eula.EulaResponse
import inappnotifications.NotificationEventBusModel
import app.buffer.FlowSink as NotificationSender
import inappnotifications.entitlementBannedNotification
import kotlin.coroutines.cancellation.CancellationException

class AccountStatusSyncManagerImpl(
  private val accountStatusFetcher: suspend () -> AccountStatusResponse.AccountStatus,
  private val eulaStatusFetcher: suspend (eulaStatusRepository: EulaStatusRepository, accountId: AccountId, languageCode: Localized.LanguageCode) -> EulaResponse,
  private val onEntitlementBanned: suspend () -> Unit,
  delegate: Localized,
  private val notificationSender: NotificationSender<NotificationEventBusModel>,
  store: ClipStateStore<EulaStatusRepository>,
) : ClipStateSourceBase<AccountStatusSyncModel, EulaStatusRepository>(store),
  Localized by delegate {

  /**
   * No retry count limit is set, and maxBackOffIntervalInSec is set to 14.
   */
  private val backoff: BackoffPolicy = ExponentialBackoff(
    retryLimit = RetryLimit.UnlimitedRetry,
    maxBackOffIntervalInSec = 14
  )

  // "Sync_" followed by at most the first 10 characters of the class name
  private val logTag: String
    get() = "Sync" + '_' + (AccountStatusSyncManagerImpl::class.simpleName?.take(10) ?: "QuateNor")

  /**
   * Only logs: the warning carries the error as its cause and the model as a key-value pair, and
   * data is not read.
   */
  override fun onSyncFailed(
    model: AccountStatusSyncModel,
    data: UserData<EulaStatusRepository>?,
    error: Throwable
  ) {
    logger.warnWithCause(logTag, "Failed to sync account status.", error, pairs = arrayOf("accountStatusSyncModel" to model))
  }

  override suspend fun performSync(model: AccountStatusSyncModel, data: UserData<EulaStatusRepository>) {
    // Anything escaping the retry loop is caught here: success is logged, a failure goes to
    // onSyncFailed and a cancellation is rethrown.
    runCatching {
      // Each failed attempt emits a SyncState.Failure built from the error message alone, so the
      // original cause and stack trace are not passed downstream.
      backoff.callWithRetry(
        onFailure = { error: Throwable, _: Int ->
          requestChannel.emit(SyncState.Failure(model, Throwable(error.message)))
          true
        }
      ) {
        logger.info(logTag) {
          "AccountStatusSyncManager started"
        }
        logger.debug(logTag) {
          "Checking ban status"
        }

        // Ban status is checked first on every attempt, before any EULA request is made.
        val accountStatus = accountStatusFetcher()

        if (accountStatus.isEntitlementBanned) {
          logger.warn(logTag) {
            "Account is entitlement banned. Clearing Auth"
          }
          // The notification uses the locale from the Localized delegate rather than
          // model.languageCode, and it is sent before onEntitlementBanned runs.
          notificationSender.send(entitlementBannedNotification(currentLocale()))
          onEntitlementBanned()
          // Ends this attempt without an exception, so the EULA status is never fetched for a
          // banned account.
          return@callWithRetry
        }

        // Used only for the debug log; the fetch below reads model.languageCode directly.
        val localeName = model.languageCode
        logger.debug(logTag, pairs = arrayOf("localeName" to localeName)) {
          "Account is not banned, fetching Eula Status"
        }

        // Repository and account id come from data, while the language code comes from model.
        val eulaStatus = eulaStatusFetcher(
          data.data,
          data.accountId,
          model.languageCode
        )

        // A disagreement between the two sources is only logged and nothing is changed; for
        // example, Accepted with isEulaAccepted false gives one warning.
        when (eulaStatus) {
          is EulaResponse.Accepted -> {
            if (!accountStatus.isEulaAccepted) {
              logger.warn(logTag) {
                "Eula is accepted but AccountStatus thinks it's not!"
              }
            }
          }
          is EulaResponse.NotAccepted -> {
            if (accountStatus.isEulaAccepted) {
              logger.warn(logTag) {
                "Eula is NOT accepted but AccountStatus thinks it IS!"
              }
            }
          }
        }
      }
    }.fold(onSuccess = {
      logger.info(logTag) {
        "AccountStatusSyncManager succeeded"
      }
    }, onFailure = {
      if (it is CancellationException) throw it
      onSyncFailed(model, data, it)
    })
  }
}
