package lorledex

import app.clip.ClipContent
import app.clip.OverlayState
import app.clip.PreparingOverlay
import app.common.ensureDefault
import app.common.infoDefault
import app.common.logger

/**
 * Combines a clip entity and (optionally) a overlay preparing preparingOverlay to produce an [OverlayState].
 */
internal class LorleDexStateCombiner(
    private val hasClip: Boolean,
    private val isPreparingOverlay: Boolean
) {

    /**
     * hasClip and isPreparingOverlay matter only when both inputs are null. They separate an
     * expected empty state, logged as info, from one that is reported.
     */
    operator fun invoke(
        clip: ClipContent?,
        preparingOverlay: PreparingOverlay?
    ): OverlayState {
        // The first two branches cover every case with content. The last two are reached only when
        // clip and preparingOverlay are both null.
        return when {
            // Only preparing overlay available, waiting on clip to become available
            clip == null && preparingOverlay != null -> OverlayState.PreparingOnly(preparingOverlay)

            // Content available, just display without worrying about the overlay
            clip != null -> OverlayState.Shown(clip, preparingOverlay)

            // Edge case, null state but this is expected in the quick save and quick share flows.
            hasClip || isPreparingOverlay -> {
                infoDefault(
                    description = "Reached shown state in lorleDex with no content or preparing overlay. " +
                        "Likely quick save or share for a clip that was already saved to disk and the lorleDex is closing."
                )
                OverlayState.Hidden
            }

            else -> {
                // Should never reach this point!
                ensureDefault(
                    description = "Should never reach shown lorleDex with no content or preparing overlay."
                )
                // Both null-input branches return Hidden, so the flags change only the logging,
                // never the result.
                OverlayState.Hidden
            }
        }
    }
}
