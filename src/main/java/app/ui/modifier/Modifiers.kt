package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import app.ui.modifier.MinimumTouchTargetFactory.minimumTouchTarget

/**
 * Clicks closer together than [timeoutMillis] after the last accepted one are dropped.
 */
fun Modifier.debouncedClickable(enabled: Boolean, timeoutMillis: Long, onClick: () -> Unit): Modifier =
    with(ThrottledClickModifier(enabled, timeoutMillis, onClick)) { throttledClick() }

/**
 * At least the platform's minimum touch target size.
 */
fun Modifier.minimumInteractiveComponentSize(): Modifier = minimumTouchTarget()

/**
 * Mirrored horizontally in a right-to-left layout.
 */
fun Modifier.mirrorForRtl(layoutDirection: LayoutDirection): Modifier =
    AnimationUtils2.mirrorForLayoutDirection(this, layoutDirection)
