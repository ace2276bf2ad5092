package lorledex

import app.clip.PreparingOverlay
import app.localization.LocalizedStrings2

/**
 * The overlay shown while a clip is prepared for saving or sharing, under the name the save flows
 * call it by: [createPlayerItem], with [close] on its cancel button.
 */
internal fun createPreparingOverlay(localized: LocalizedStrings2, progress: Float?, close: () -> Unit): PreparingOverlay =
    createPlayerItem(localized, progress, close)

/**
 * The same overlay, in the form the share flows call it: [onRetry] on its cancel button.
 */
internal fun LocalizedStrings2.createPlayerItem(progress: Float?, onRetry: () -> Unit): PreparingOverlay =
    createPlayerItem(this, progress, onRetry)
