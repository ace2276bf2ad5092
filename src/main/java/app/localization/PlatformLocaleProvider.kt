/*
 * Reads the device locale as a LocaleId and exposes it as a StateFlow that updates on system
 * locale-change broadcasts. Each call to localeFlow registers its own receiver and eagerly shares
 * the result in this provider's scope. The receiver is unregistered only when that collection
 * ends. Each broadcast makes the mapper call resolveCurrentLocale again.
 */
package app.localization

import android.content.Context
import android.content.IntentFilter
import com.ralviza.fenrotix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.stateIn
import java.util.Locale

class PlatformLocaleProvider(
    private val applicationContext: Context,
) {
    /**
     * With a SupervisorJob, one failed child, such as a receiver's send, does not cancel the other
     * coroutines in the scope.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob().plus(Dispatchers.Default))

    fun localeFlow(): StateFlow<Localized.LocaleId> =
        LocaleFlowMapper(
            channelFlow {
                val receiver = LocaleBroadcastReceiver(this@PlatformLocaleProvider, this)
                val intentFilter = IntentFilter("android.intent.action.LOCALE_CHANGED")
                applicationContext.registerReceiver(receiver, intentFilter)
                awaitClose {
                    applicationContext.unregisterReceiver(receiver)
                }
            },
            this,
        ).stateIn(scope = scope, started = SharingStarted.Eagerly, initialValue = resolveCurrentLocale())

    fun resolveCurrentLocale(): Localized.LocaleId {
        val locales = applicationContext.resources.configuration.locales
        val country = locales[0].country
        // The language comes from a string resource, while the country comes from the first
        // configured locale. For example, "pt-BR" becomes PT_BR, and a tag with no matching
        // LanguageCode falls back to EN.
        val languageTag = applicationContext.getString(R.string.quatenor_locale)
        val upperTag = languageTag.replace('-', '_').uppercase(Locale.ROOT)
        val languageCode = Localized.LanguageCode.values().firstOrNull { it.name == upperTag }
        val resolvedCode = languageCode ?: Localized.LanguageCode.EN
        return Localized.LocaleId(country, resolvedCode)
    }
}
