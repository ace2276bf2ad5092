/*
 * Decodes a cached JSON string into an account configuration and logs the decoded result; a null
 * string yields null.
 */
package accountconfiguration

import app.accountconfiguration.AccountConfigurationResponse
import app.common.verbose
import app.network.ApiJson

class CachedAccountConfigLoader(val value: String?) {
    operator fun invoke(): AccountConfigurationResponse? = value?.let {
        // Malformed JSON makes decodeFromString throw, and nothing here catches it.
        val ret = ApiJson.json.decodeFromString<AccountConfigurationResponse>(it)
        verbose(AccountConfigurationProviderImpl.TAG, "AccountConfiguration", "value" to ret)
        ret
    }
}
