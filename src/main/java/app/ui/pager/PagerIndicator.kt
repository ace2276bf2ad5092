/*
 * Draws a row of 6dp white dots, one for each page of the pager.
 */
package app.ui.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * One dot a page; the current page's dot is opaque, the others faded.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun PagerIndicator(modifier: Modifier, pagerState: PagerState) {
    // Spaces the dots 6dp apart.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // With pageCount 3 and currentPage 1, the dots get alphas 0.4, 1 and 0.4. Because the
        // composable reads the pager state, the dots follow each page change.
        repeat(pagerState.pageCount) { page ->
            val alpha = if (page == pagerState.currentPage) 1f else 0.4f
            Box(modifier = Modifier.size(6.dp).clip(CircleShape).background(Color.White.copy(alpha = alpha)))
        }
    }
}
