/*
 * Feeds a collector either a live stream of onboarding tips when value is true, or a single null
 * when it is false.
 */
package library

import app.clipping.OnboardingTip
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.withIndex
import app.localization.Localized as LocalizedStringsProvider

class LibraryFlatMapLatest(
    private val localized: LocalizedStringsProvider,
    private val tips: List<String>,
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<OnboardingTip?>,
        value: Boolean,
    ) {
        val tipFlow: Flow<OnboardingTip?> = if (value) {
            // A one-slot buffer lets the tip's tryEmit succeed with no suspended collector.
            // onStart supplies the first Unit, so tip 0 appears at once, and withIndex numbers
            // each later click.
            val nextClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
            with(localized) {
                nextClicks.onStart { emit(Unit) }.withIndex().mapLocalized(OnboardingTipFlow(tips, nextClicks)::invoke)
            }
        } else {
            flowOf(null)
        }
        flowCollector.emitAll(tipFlow)
    }
}
