package app.library.indicators

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.zIndex

/**
 * One status icon on a clip card; a higher [priority] draws over its neighbours, and [tooltip] is
 * composed with it.
 */
@Composable
fun ClipIndicator(
    icon: Int,
    description: String,
    size: DpSize,
    tint: Color,
    priority: Int = 0,
    tooltip: @Composable () -> Unit,
) {
    Box(modifier = Modifier.zIndex(priority.toFloat())) {
        Icon(painter = painterResource(icon), contentDescription = description, modifier = Modifier.size(size), tint = tint)
        tooltip()
    }
}
