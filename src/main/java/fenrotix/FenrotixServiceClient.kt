package fenrotix

import app.account.sync.AccountInfoRequest
import app.account.sync.AccountSettingsResponse
import app.account.sync.AccountStatusResponse
import app.account.sync.SetCabinedModeRequest
import app.account.sync.SetLanguageRequest
import privelin.PriveLinListResponse
import configuration.AccountConfigurationRequest
import app.accountconfiguration.ResetVariationRequest
import app.network.BackoffPolicy
import wm.c_2

/**
 * Several calls return c_2 as it stands rather than a typed response, so callers read those
 * results themselves.
 */
interface FenrotixServiceClient {

    suspend fun getAccountSettings(): AccountSettingsResponse

    suspend fun getAccountInfo(request: AccountInfoRequest): c_2

    suspend fun resetVariation(request: ResetVariationRequest)

    suspend fun setLanguage(request: SetLanguageRequest): c_2

    suspend fun updateAccountConfiguration(request: AccountConfigurationRequest)

    /**
     * The caller picks the BackoffPolicy for each call, and the result comes back as a String, not
     * a parsed type.
     */
    suspend fun getFenrotixConfiguration(backoffPolicy: BackoffPolicy): String

    suspend fun getAccountStatus(): AccountStatusResponse

    suspend fun updateAccountSettings(enabled: Boolean): c_2

    suspend fun sync()

    suspend fun getPriveLin(): PriveLinListResponse

    suspend fun setCabinedMode(request: SetCabinedModeRequest): c_2

    suspend fun setTelemetry(enabled: Boolean): c_2
}
