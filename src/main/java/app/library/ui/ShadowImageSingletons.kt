/*
 * Holds composable lambdas for a loading overlay and three image slots. The overlay draws a
 * centred shimmer on a rectangle in the theme's overlay colour. The three image lambdas have the
 * same code: each takes a modifier, a drawable resource id and an optional description, and draws
 * that resource as an Image inside a BoxScope.
 */
package app.library.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import app.theme.AppColors
import app.ui.components.LoadingShimmer
import app.ui.components.shimmerSpec

/** Loading overlay shown while an [AnimatedVisibility][androidx.compose.animation.AnimatedVisibility] is visible. */
val visibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(modifier = Modifier.background(AppColors.overlay, RectangleShape)) {
        // The shimmer is centred and clipped to a pill with fifty percent corners. The box sets no
        // size of its own, so its extent comes from its content and the constraints it is given.
        LoadingShimmer(
            modifier = Modifier.fillMaxHeight().align(Alignment.Center).clip(RoundedCornerShape(50)),
            spec = shimmerSpec(25)
        )
    }
}

/**
 * The caller's modifier goes straight to the Image. resId must be a resource that painterResource
 * can load, and a null contentDescription leaves the image without an accessibility label.
 */
val shadowImageContentB: @Composable BoxScope.(imageModifier: Modifier, resId: Int, contentDescription: String?) -> Unit =
    { imageModifier, resId, contentDescription ->
        Image(
            painter = painterResource(resId),
            contentDescription = contentDescription,
            modifier = imageModifier
        )
    }

/**
 * Its code matches shadowImageContentB, so the two give the same result for the same arguments.
 */
val shadowImageContentC: @Composable BoxScope.(imageModifier: Modifier, resId: Int, contentDescription: String?) -> Unit =
    { imageModifier, resId, contentDescription ->
        Image(
            painter = painterResource(resId),
            contentDescription = contentDescription,
            modifier = imageModifier
        )
    }

/**
 * Its code also matches shadowImageContentB, so callers can use any of the three with the same
 * effect.
 */
val shadowImageContentD: @Composable BoxScope.(imageModifier: Modifier, resId: Int, contentDescription: String?) -> Unit =
    { imageModifier, resId, contentDescription ->
        Image(
            painter = painterResource(resId),
            contentDescription = contentDescription,
            modifier = imageModifier
        )
    }
