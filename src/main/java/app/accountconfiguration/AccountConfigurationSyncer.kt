/*
 * Fetches the account configuration through the Fenrotix client, checks that it parses as
 * AccountConfigurationResponse, and stores the raw JSON under accountConfiguration. Setting or
 * resetting an experiment variation override sends a request and, on a Success result, refetches
 * so the store reflects the change. Scoping comes from the delegated ScopedUserSource, and
 * fetching is only done for a scoped user.
 */
package app.accountconfiguration

import app.common.debug
import app.common.errorWithCause
import app.common.warnWithCause
import app.network.ApiJson
import app.network.BackoffPolicy
import app.network.ExponentialBackoff
import app.network.RetryLimit
import app.norleria.TagResolver
import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import keyvalue.CoroutineKeyValueStore
import kotlinx.serialization.SerializationException
import fenrotix.FenrotixServiceClient
import quatenor.fenrotix.sync.UnScopedException
import api.ApiResult
import api.resultType
import app.experiments2.ExperimentName
import app.experiments2.Variation

class AccountConfigurationSyncer(
  private val fenrotixServiceAccountClient: FenrotixServiceClient,
  private val configurationStore: CoroutineKeyValueStore,
  delegate: ScopedUserDataImpl<Unit>,
) : ScopedUserSource<Unit> by delegate {
  private val TAG by TagResolver

  /**
   * Backoff policy handed to each configuration fetch, with no cap on retries.
   */
  private val cache: BackoffPolicy = ExponentialBackoff(
    RetryLimit.UnlimitedRetry,
    14
  )

  /**
   * For example, a null TAG yields Sync_QuateNor, and a longer tag keeps only its first ten
   * characters.
   */
  val logTag: String
    get() = "Sync_${TAG?.take(10) ?: "QuateNor"}"

  suspend fun getAccountConfiguration() {
    // The first block is the unscoped path and throws UnScopedException; the second runs the
    // fetch.
    executeWith({
      throw UnScopedException(
        "Cannot call getAccountConfiguration while unscoped"
      )
    }) { _ ->
      runCatching {
        debug(logTag, "Get account configuration started")
        val responseBody =
          fenrotixServiceAccountClient.fetchAccountConfiguration(cache)

        // Decoding acts as a gate: if the body doesn't parse, a SerializationException skips the
        // store write.
        val accountConfigurationResponse =
          ApiJson.json.decodeFromString(AccountConfigurationResponse.serializer(), responseBody)

        debug(
          logTag,
          "Get account configuration completed, writing to DB",
          "configuration" to accountConfigurationResponse,
        )
        // The raw response body is stored, not a re-encoded copy of the decoded object.
        configurationStore.setString(
          key = "accountConfiguration",
          value = responseBody,
        )
      }
        .onFailure { exception ->
          when (exception) {
            is SerializationException ->
              errorWithCause(
                logTag,
                "Unable to parse account configuration",
                exception,
              )

            else ->
              warnWithCause(
                logTag,
                "Failed to fetch account configuration",
                exception,
              )
          }

          // Rethrowing after logging passes the failure to the caller instead of leaving it inside
          // the Result.
          throw exception
        }
    }
  }

  suspend fun resetExperimentVariationOverride(experimentName: ExperimentName) {
    // The runCatching result is discarded, so request errors and refetch failures stop here and
    // the caller sees no exception.
    runCatching {
      debug(logTag, "Resetting variation override for $experimentName")
      fenrotixServiceAccountClient.resetExperimentVariation(
        ResetVariationRequest(experimentName)
      )
        .also { response ->
          debug(logTag, "resetExperimentVariation got response: $response")

          if (response.resultType() == ApiResult.Success) {
            getAccountConfiguration()
          }
        }
    }
  }

  suspend fun setExperimentVariationOverride(
    experimentName: ExperimentName,
    variation: Variation?,
  ) {
    runCatching {
      debug(
        logTag,
        "Setting variation for $experimentName to: ${variation?.variant}",
      )
      fenrotixServiceAccountClient.setExperimentVariation(
        SetVariationRequest(
          experimentName = experimentName,
          variation = variation,
        ),
      ).also { response ->
        debug(logTag, "setExperimentVariation got response: $response")

        // Only a Success result triggers a refetch; any other result leaves the stored
        // configuration unchanged.
        if (response.resultType() == ApiResult.Success) {
          getAccountConfiguration()
        }
      }
    }
  }
}
