/*
 * Keeps the log redaction list in step with the signed-in user and with a debug switch. For each
 * user scope that the ClipStateSource hands out, an inner object watches allowEgpiInLogs. While
 * the switch is off, it gathers names, emails, ids and linked-account values into a growing set;
 * while it is on, it yields null. Every result goes to one collector, which sets the shared
 * metadataFormatters either to an empty list or to a single SensitiveDataRedactor over the set.
 */
package app.norleria

import app.auth.AuthState2
import app.auth.AuthStorage
import app.clip2.ClipQueryProvider
import app.common.info
import app.common.metadataFormatters
import flows.combine4
import app.installid.InstallId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.scan
import app.privacy.SensitiveDataRedactor
import app.sync.ClipStateSource
import app.sync.UserData
import debugsettings.DebugSettingsFlowProvider as DeviceSettingsState

internal class RedactionSetupCoroutine(
    private val clientLocaleProvider: ClipStateSource<UserData<ClipQueryProvider>>,
    private val redactionConfig: DeviceSettingsState,
    private val authStorage: AuthStorage,
    private val installIdFlow: Flow<InstallId>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * flatMapLatest is an experimental coroutines API, and this marker passes that opt-in
     * requirement on to callers.
     */
    @ExperimentalCoroutinesApi
    override suspend operator fun invoke(scope: CoroutineScope) {
        // One inner object is built per call and reused for every user scope.
        val inner = RedactionSetupInnerCoroutine(redactionConfig, authStorage, installIdFlow)
        clientLocaleProvider.repeatOnScoped { userData -> inner(userData) }
    }

    private class RedactionSetupInnerCoroutine(
        private val redactionConfig: DeviceSettingsState,
        private val authStorage: AuthStorage,
        private val installIdFlow: Flow<InstallId>,
    ) {
        /**
         * Collects the values to redact from logs for the given scope, or null while sensitive logging is enabled.
         */
        @ExperimentalCoroutinesApi
        suspend operator fun invoke(userData: UserData<ClipQueryProvider>) {
            // flatMapLatest cancels the previous inner flow each time the switch changes. Turning
            // logging on stops the gathering, and turning it off starts a fresh scan from an empty
            // set, so keys gathered before are lost.
            redactionConfig.allowEgpiInLogs.flatMapLatest { sensitiveLoggingEnabled ->
                val keysToRedact: Flow<Set<String>?> = if (sensitiveLoggingEnabled) {
                    flowOf(null)
                } else {
                    // Only Authenticated auth states pass through, and other states are dropped
                    // without clearing any keys. scan first emits its empty seed, so the collector
                    // installs a redactor over an empty set before any account data arrives.
                    combine4(
                        authStorage.stateFlow.mapNotNull { it as? AuthState2.Authenticated },
                        userData.data.getClipUrlQueries().getAccountInfo(userData.accountId.value),
                        installIdFlow,
                        // The linked external accounts stand for the account's contacts here.
                        userData.data.getPublicAccountQueries().getExternalAuths(userData.accountId.value),
                    ).scan(emptySet<String>()) { keys, values ->
                        val authenticated = values.first
                        // profile may be null, in which case its email and display name add
                        // nothing.
                        val profile = values.second
                        val installId = values.third.installId
                        val friends = values.fourth
                        // Keys only ever accumulate, and null parts are skipped. Example: the set
                        // {a} plus a new install id b gives {a, b}, and a changed email leaves the
                        // old email in the set.
                        val accountKeys = keys + listOfNotNull(
                            authenticated.displayName,
                            profile?.email,
                            profile?.displayName,
                            authenticated.accountId,
                            installId,
                        )
                        // Each linked account adds both its id and its external display name.
                        accountKeys + friends.flatMap { listOf(it.id, it.externalDisplayName) }.toSet()
                    }.distinctUntilChanged()
                }
                // Because of distinctUntilChanged, the collector only hears a new set when the set
                // actually grew.
                keysToRedact
            }.collect(RedactionToggleCollector)
        }

        /**
         * It holds no state, so one instance serves every collection. Its only effect is the write
         * to the shared metadataFormatters.
         */
        private object RedactionToggleCollector : FlowCollector<Set<String>?> {
            override suspend fun emit(keysToRedact: Set<String>?) {
                if (keysToRedact == null) {
                    info(
                        "FenrotixFeatureProvider",
                        "EGPI Logging Enabled"
                    )
                    // Clears every formatter, so no redaction is applied while sensitive logging
                    // is allowed.
                    metadataFormatters = emptyList()
                } else {
                    info(
                        "FenrotixFeatureProvider",
                        "EGPI Logging Disabled"
                    )
                    // Replaces any earlier list with one redactor over the latest set; the sets
                    // are not merged with earlier ones.
                    metadataFormatters = listOf(SensitiveDataRedactor(keysToRedact))
                }
            }
        }
    }
}
