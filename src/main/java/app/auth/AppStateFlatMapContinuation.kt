package app.auth

import app.clip2.EulaStatus
import app.common.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart

internal class AppStateFlatMapContinuation(
    val feature: AppStateFeatureImpl,
) {
    suspend operator fun invoke(
        collector: FlowCollector<AppStateResult>,
        status: EulaStatus?,
    ) {
        // Branch order matters. A status with eulaAccepted set matches the first branch (the app is
        // ready once the EULA is accepted). A status
        // with nothing set (not accepted, no url, no version) gives Ready before reaching the
        // sync-following branch.
        val flow: Flow<AppStateResult> = when {
            status != null && status.eulaAccepted ->
                // Emit ready
                flowOf(AppStateResult.Ready)

            status == null || !(status.eulaAccepted || status.url != null || status.version != null) ->
                // Emit ready
                flowOf(AppStateResult.Ready)

            status != null && !status.eulaAccepted ->
                // Follow the sync status
                AppStateResultMappingFlow(feature.syncStatus).onStart(EulaPromptStart(status))

            else -> {
                val featureName = feature.featureName
                // The tag keeps at most 10 characters of the feature name, e.g. "Feature_" plus
                // the first ten letters.
                Logger.error(
                    "Feature" + '_' + (featureName?.take(10) ?: "QuateNor"),
                    "User has entered an invalid AppState.",
                )

                flowOf(AppStateResult.Ready)
            }
        }
        collector.emitAll(flow)
    }
}
