package app.library.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.clipping.ClipsItem.TextHeader as ClipSection

/** Lazy list item content that shows the header of [section]. */
fun libraryItemContent(section: ClipSection): @Composable LazyItemScope.() -> Unit = {
    ClipsSectionHeader(title = section.title, showIndicator = section.showsUnseenIndicator, indicatorDescription = section.detailAccessibilityTitle)
}
