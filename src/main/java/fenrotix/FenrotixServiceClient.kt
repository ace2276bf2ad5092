/*
 * Declares the signed-in account calls: settings, status, info, language, experiment variations,
 * notification muting, cabined mode, the filter tooltip flag, disconnecting and the PriveLin list.
 * Three of them return typed responses and one returns a String; the rest return the HttpResponse
 * for the caller to read.
 */
package fenrotix

import app.account.sync.AccountInfoRequest
import app.account.sync.AccountSettingsResponse
import app.account.sync.AccountStatusResponse
import app.account.sync.SetCabinedModeRequest
import app.account.sync.SetLanguageRequest
import privelin.PriveLinListResponse
import app.accountconfiguration.SetVariationRequest
import app.accountconfiguration.ResetVariationRequest
import app.network.BackoffPolicy
import io.ktor.client.statement.HttpResponse

/**
 * Several calls return HttpResponse as it stands rather than a typed response, so callers read those
 * results themselves.
 */
interface FenrotixServiceClient {

    suspend fun fetchAccountSettings(): AccountSettingsResponse

    suspend fun getAccountInfo(request: AccountInfoRequest): HttpResponse

    suspend fun resetExperimentVariation(request: ResetVariationRequest): HttpResponse

    suspend fun setLanguage(request: SetLanguageRequest): HttpResponse

    suspend fun setExperimentVariation(request: SetVariationRequest): HttpResponse

    /**
     * Takes the BackoffPolicy from the caller and returns the configuration as a String, so
     * parsing is left to the caller.
     */
    suspend fun fetchAccountConfiguration(backoffPolicy: BackoffPolicy): String

    suspend fun getAccountStatus(): AccountStatusResponse

    suspend fun setClipNotificationsMuted(muted: Boolean): HttpResponse

    suspend fun disconnectAccount(): HttpResponse

    suspend fun getPriveLin(): PriveLinListResponse

    suspend fun setCabinedMode(request: SetCabinedModeRequest): HttpResponse

    suspend fun setFilterTooltipDismissed(dismissed: Boolean): HttpResponse
}
