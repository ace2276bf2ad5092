package app.library.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.clipping.ClipSection

/** Lazy list item content that shows the header of [section]. */
fun libraryItemContent(section: ClipSection): @Composable LazyItemScope.() -> Unit = {
    SectionHeader(section)
}
