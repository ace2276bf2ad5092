package accountconfiguration

import app.experiments2.ExperimentsResponse
import app.flow.shareFlow
import app.norleria.TagResolver
import kotlinx.coroutines.flow.Flow

class AccountConfigurationProviderImpl(accountConfigFlow: AccountConfigFlow) {
    val configFlow: Flow<ExperimentsResponse> =
        AccountConfigMappingFlow(accountConfigFlow).shareFlow()

    companion object {
        // "Data_" followed by the resolved name cut to 10 characters, or a fixed fallback
        internal val TAG: String
            get() {
                // TAG has a custom getter, so the name is resolved again on every read.
                val name = TagResolver.resolve(Companion::TAG, "property", Companion::class.java)
                // Example: resolved name "AccountConfiguration" gives "Data_AccountCon".
                return "Data_" + (name?.take(10) ?: "QuateNor")
            }
    }
}
