/*
 * Chooses which tip to start from and sends the tips prepared by the localization provider into a
 * caller's collector. TipIndexBuilder combines four status flows into one index, unchanged indices
 * are dropped, and TipEmitter turns each new index into the list to send.
 */
package library

import app.clipping.OnboardingBanner
import app.localization.LocalizationProvider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal class TipElementFlatMap(
    private val mobileSyncOrWifiOnlyFlow: Flow<Boolean?>,
    private val onboardingBannerFlow: Flow<OnboardingBanner?>,
    private val clippingCompletedFlow: Flow<Boolean?>,
    private val syncSettledFlow: Flow<Boolean?>,
    private val localizationProvider: LocalizationProvider
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(
        collector: FlowCollector<List<String>>,
        tipList: List<String>
    ) {
        val tipCount = tipList.size
        val tipEmitter = TipEmitter(localizationProvider, tipList)
        val tipFlow = combine(
            flow = mobileSyncOrWifiOnlyFlow,
            flow2 = onboardingBannerFlow,
            flow3 = clippingCompletedFlow,
            flow4 = syncSettledFlow,
            transform = TipIndexBuilder(tipCount)::build,
        ).distinctUntilChanged()
            .transformLatest { tipIndex -> tipEmitter.emit(this, tipIndex) }

        // emitAll suspends until the combined flow completes, and transformLatest cancels an
        // unfinished emission when a newer index arrives.
        collector.emitAll(tipFlow)
    }

    private class TipIndexBuilder(
        private val tipCount: Int
    ) {
        fun build(
            mobileSyncOrWifiOnly: Boolean?,
            onboardingBanner: OnboardingBanner?,
            shouldShowClippingCompleted: Boolean?,
            shouldShowSyncSettled: Boolean?
        ): Int {
            val defaultIndex = 0
            // Any active status picks the first tip: the sync flag true, a banner present,
            // clipping completed or sync settled. Only when none holds is the last index used;
            // e.g. nine tips with all flags false or null and no banner give index 8.
            val tipIndex = when {
                mobileSyncOrWifiOnly == true -> defaultIndex
                onboardingBanner != null -> defaultIndex
                // Elvis binds tighter than ||, so each nullable flag counts as false when null
                // before the two are combined with or.
                shouldShowClippingCompleted ?: false ||
                    shouldShowSyncSettled ?: false -> defaultIndex

                else -> tipCount - 1
            }

            return tipIndex
        }
    }

    private class TipEmitter(
        private val localizationProvider: LocalizationProvider,
        private val tipList: List<String>
    ) {
        suspend fun emit(collector: FlowCollector<List<String>>, tipIndex: Int) {
            collector.emit(localizationProvider.tipsFrom(tipList, tipIndex))
        }
    }
}
