package app.localization

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The modifier drawn scaled by [scaleX] and [scaleY]; -1 mirrors along that axis.
 */
fun withScale(modifier: Modifier, scaleX: Float, scaleY: Float): Modifier = modifier.scale(scaleX, scaleY)

/**
 * A scope of its own on the main thread, for sources that outlive a single screen.
 */
fun createDefaultScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
