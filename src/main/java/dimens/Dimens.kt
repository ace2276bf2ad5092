package dimens

import androidx.compose.ui.unit.dp

/** Padding around the content of a full screen. */
val ScreenPadding = 16.dp
