/*
 * Builds the onboarding tip for one click index, with localized title and button text and an
 * action that signals the next click.
 */
package library

import app.sticker.KeyedThunk
import app.clipping.OnboardingTip
import kotlinx.coroutines.flow.MutableSharedFlow
import app.localization.LocalizedStrings2 as LocalizedStrings

class OnboardingTipFlow(
    private val tips: List<String>,
    private val dismissChannel: MutableSharedFlow<Unit>,
) {
    suspend operator fun invoke(
        scope: LocalizedStrings,
        index: IndexedValue<Unit>,
    ): OnboardingTip {
        // With three tips, indexes 0 to 5 show tips 0, 1, 2, 0, 1, 2.
        return OnboardingTip(
            header = scope.resources.onboardingTipTitle(),
            // Cycles through the tips as the user keeps advancing
            mainText = tips[index.index % tips.size],
            subText = scope.resources.onboardingTipNextButton(),
            actionHandler = KeyedThunk<Unit>(null) {
                // tryEmit never suspends; if the one-slot buffer is full it returns false and the
                // click is dropped.
                dismissChannel.tryEmit(Unit)
            },
        )
    }
}
