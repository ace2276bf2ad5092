/*
 * Decides whether to show the tutorial and builds it from the first tutorial video. build feeds
 * four flows into TutorialFlowCondition. Only while that result is true does it localize the
 * tutorial steps into a Tutorial; otherwise it emits null.
 */
package library

import staticcontent2.TutorialVideo
import app.clipping.Tutorial
import app.localization.Localized
import app.sticker.KeyedThunk
import clips.filter.ClipsFilterState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

internal class TutorialFlow(
    private val delayFlow: Flow<Long>,
    private val visibleFlow: Flow<Boolean>,
    private val filterStateFlow: Flow<ClipsFilterState>,
    private val announcementStateFlow: Flow<ClipsSelectionState>,
    private val tutorialScope: Localized,
    private val tutorialStepsFlow: Flow<List<TutorialVideo>>,
    private val onEvent: (TutorialVideoAction) -> Unit,
) {
    /**
     * distinctUntilChanged on the Boolean means flatMapLatest restarts only when the verdict
     * flips, cancelling the previous inner flow. Nothing is emitted until all four flows have a
     * value.
     */
    fun build(): Flow<Tutorial?> =
        combine(
            delayFlow,
            visibleFlow,
            filterStateFlow,
            announcementStateFlow,
        ) { delay, isVisible, filterState, selectionState ->
            TutorialFlowCondition().invoke(delay, isVisible, filterState, selectionState)
        }.distinctUntilChanged().flatMapLatest { allConditionMet ->
            if (allConditionMet) {
                // Only the first video is used, and an empty list yields null. Its open handler
                // sends OpenTutorialVideo for that video.
                tutorialScope.run { tutorialStepsFlow.mapLocalized { scope, tutorial ->
                    tutorial.firstOrNull()?.let {
                        Tutorial(
                            sectionHeaderTitle = scope.resources.tutorialLabel(),
                            title = scope.resources.tutorialTitle(),
                            subtitle = scope.resources.tutorialButton1(),
                            buttonText = scope.resources.tutorialButton2(),
                            logoSeparator = scope.resources.tutorialButton3(),
                            openHandler = KeyedThunk(TutorialVideoAction.OpenTutorialVideo(it)) {
                                onEvent(TutorialVideoAction.OpenTutorialVideo(it))
                            }
                        )
                    }
                } }
            } else {
                // Emits a single null, and the trailing distinctUntilChanged drops a repeated
                // null.
                flowOf(null)
            }
        }.distinctUntilChanged()
}
