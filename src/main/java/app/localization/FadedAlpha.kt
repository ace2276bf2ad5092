package app.localization

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The alpha of content that is shown but can't be used, which the Spain Spanish table's checkbox
 * colours fade their disabled colours with: the Latin American table's disabledAlpha (0.38).
 */
@Composable
fun fadedAlpha(): Float = SpanishStrings2.disabledAlpha(currentComposer, 0)
