/*
 * Produces the preview player's elements for one share target and forwards them to the supplied
 * collector. Player state comes from MappedPlayerFlow over the source flow and player source, and
 * flatMapLatest hands each value to PlayerStateTransform. That player flow is combined with the
 * playback, settings, sendable-state and extras flows, then mapped through ElementMapper with a
 * PreviewPlayerTransform. Because emitAll is used, invoke suspends for as long as the mapped flow
 * keeps emitting.
 */
package lorledex

import app.sharetarget.ShareTarget
import app.localization.ElementMapper
import app.buffer.SendableFlow
import app.common.combine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.emitAll
import app.sync.ClipStateSource
import quatenor.utils.CombineInputs
import analytics.AnalyticsTracker

class PreviewPlayerFlow(
    private val sourceFlow: Flow<*>,
    private val elementMapper: ElementMapper,
    private val playbackState: MutableStateFlow<*>,
    private val settingsFlow: Flow<*>,
    private val sendableFlow: SendableFlow,
    private val extrasFlow: Flow<*>,
    private val playerSource: PlayerSource,
    private val playerState: MutableStateFlow<*>,
    private val onEvent: Function1<*, *>,
    private val clipId: String,
    private val initialTarget: ShareTarget,
    private val analytics: AnalyticsTracker,
    private val overlayState: MutableStateFlow<*>,
    private val clipStateSource: ClipStateSource
) : suspend (FlowCollector<Any?>, ShareTarget) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, target: ShareTarget) {
        // distinctUntilChanged drops repeated equal values. As a result, flatMapLatest restarts
        // PlayerStateTransform only on a real change, cancelling the previous inner flow.
        val playerFlow = MappedPlayerFlow(sourceFlow, playerSource).distinctUntilChanged().flatMapLatest(
            PlayerStateTransform(null, playerState, target)
        )
        val combined = combine(
            sourceFlow, playerFlow, playbackState, settingsFlow,
            sendableFlow.stateFlow(), extrasFlow, CombineInputs(null)
        )
        // The transform receives both this call's target and the constructor's initialTarget. It
        // also gets the same playbackState and playerState flows that feed the combined and player
        // flows.
        collector.emitAll(
            elementMapper.map(
                combined,
                PreviewPlayerTransform(
                    target, onEvent, playerSource, clipId, initialTarget, analytics,
                    overlayState, clipStateSource, sendableFlow, playbackState, playerState, null
                )
            )
        )
    }
}
