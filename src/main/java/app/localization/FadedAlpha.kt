package app.localization

import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable

/**
 * The alpha of content that is shown but can't be used (the material disabled alpha), which the
 * Spain Spanish table's checkbox colours fade their disabled colours with.
 */
@Composable
fun fadedAlpha(): Float = ContentAlpha.disabled
