package app.localization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

// Re-reads the platform locale every time the upstream reports a change.
class LocaleFlowMapper(
    private val upstream: Flow<Locale>,
    private val provider: PlatformLocaleProvider,
) : Flow<Localized.LocaleId> {
    override suspend fun collect(collector: FlowCollector<Localized.LocaleId>) {
        // The emitted Locale is ignored; each signal only triggers a fresh resolveCurrentLocale()
        // read.
        upstream.collect { obj ->
            collector.emit(provider.resolveCurrentLocale())
        }
    }
}
