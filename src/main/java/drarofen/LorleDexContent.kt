/*
 * Composable body that lays out a popup inside a ConstraintLayout: a title, a player area, a
 * details panel and an overlay, each placed by a constraint block chosen by orientation. It resets
 * the layout scope and creates fresh references on every run. It then sizes the details area from
 * a WIDTHxHEIGHT resolution so that the video fits the box while keeping its aspect ratio. The
 * select and bounds callbacks are remembered in composer groups and rebuilt only when their inputs
 * change. The overlay appears and fades out through AnimatedVisibility, driven by overlayState.
 */
package drarofen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.jvm.internal.Lambda

class LorleDexContent(
    val constraintScope: ConstraintLayoutScope,
    val onHelpersChanged: Function0<Any?>,
    val boxScope: BoxWithConstraintsScope,
    val popup: ut.b_2,
    val scrollStyle: r.l0_2,
    val fullscreen: Boolean,
    val flags: Int,
    val theme: js.h_2,
    val shape: `is`.d_2,
    val onSelect: Function1<Any?, Any?>,
    val boundsState: MutableState<*>,
    val expandedState: MutableState<*>,
    val progressState: MutableState<*>,
    val overlayState: MutableState<*>,
    val hapticFeedback: HapticFeedback,
    val titleState: MutableState<*>,
    val isAnimated: Boolean,
    val isDismissible: Boolean,
    val onClose: Function0<Any?>,
    val onBack: Function1<Any?, Any?>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        // (mask and 0xb) xor 2 is 0 only when those bits equal 2, meaning no change was reported;
        // with the composer skipping, the whole layout is left as it was.
        if ((((o2 as Number).toInt() and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // reset runs before any ref is created, so each recomposition starts from a fresh set
            // of references and constraints.
            constraintScope.reset()
            val scope = constraintScope
            // Only component1 of the created batch is used, as detailsRef; the title, overlay and
            // player refs come from separate createRef calls.
            val refs = scope.createRefs()
            val detailsRef = refs.component1()
            val titleRef = scope.createRef()
            val overlayRef = scope.createRef()
            val videoRef = scope.createRef()
            val modifier = Modifier
            val titleModifier = modifier.composed(NoInspectorInfo, TitleModifier(boxScope, titleRef, scope, popup))
            LorleDexSections.Title(titleModifier, popup.a, popup.b, scrollStyle, composer, 0, 0)
            val landscape = bq.u_2.l(composer)
            val verticalClip = e.f_2.n(popup)
            val playerModifier: Modifier
            // Landscape with e.f_2.n(popup) false gives a 52 dp strip placed by
            // ConstrainFillParent. Every other case gives a full-width area with 10 dp rounded top
            // corners, pinned by ConstrainEdges, passed to v.o0_2.j with 108 and given a
            // background.
            if (landscape && !verticalClip) {
                playerModifier = v.o0_2.r(with(scope) { modifier.constrainAs(videoRef, ConstrainFillParent) }.height(52f.dp))
            } else {
                val cornerRadius = 10f
                playerModifier = (
                    v.o0_2.j(
                        with(scope) {
                            modifier.clip(RoundedCornerShape(cornerRadius.dp, cornerRadius.dp)).constrainAs(
                                videoRef,
                                ConstrainEdges
                            )
                        }.fillMaxWidth(),
                        108f
                    )
                ).background(ns.a_2.g)
            }
            modifier.then(playerModifier)
            // Shifting by 3 and masking keeps two 3-bit groups of flags in the slots Player reads.
            // For example, flags 0x0e becomes 0x70 and 0x380 becomes 0x1c00, and every other bit
            // is dropped.
            val shiftedFlags = flags shl 3
            LorleDexSections.Player(
                playerModifier, popup, scrollStyle, fullscreen, composer,
                (shiftedFlags and 0x70) or 0 or (shiftedFlags and 0x1c00)
            )

            // Video size from the "WIDTHxHEIGHT" resolution, 1920x1080 when unknown.
            var parsedSize: vs.a_2? = null
            // A null at any step of popup.f, its c, or the resolution string keeps parsedSize
            // null, so the 1920x1080 default is used.
            val metadata = popup.f
            if (metadata != null) {
                val videoInfo = metadata.c
                if (videoInfo != null) {
                    val resolution = videoInfo.a.a
                    if (resolution != null) {
                        // A part that is missing or isn't a number leaves the default size.
                        val parts = resolution.split("x")
                        // "1280x720" gives 1280 and 720. Parts after the second are ignored, so
                        // "1x2x3" gives 1 and 2. "abc" has no second part and keeps the default.
                        val parsedWidth = parts.getOrNull(0)?.toFloatOrNull()
                        val parsedHeight = parts.getOrNull(1)?.toFloatOrNull()
                        if (parsedWidth != null && parsedHeight != null) parsedSize = vs.a_2(parsedWidth, parsedHeight)
                    }
                }
            }
            val videoSize = parsedSize ?: vs.a_2(1920.0f, 1080.0f)

            val box = boxScope
            val sizedModifier: Modifier
            // The plain modifier is kept when box.a() is not above box.d() and box.d() is at least
            // 380. Any other box gets an explicit width and height.
            if (java.lang.Float.compare(box.a(), box.d()) <= 0 && !(box.d() < 380.0f)) {
                sizedModifier = modifier
            } else {
                // Fit the video into the available space while keeping its aspect ratio.
                val videoWidth = videoSize.a
                val videoHeight = videoSize.b
                val aspectRatio = videoWidth / videoHeight
                val availableHeight = box.d() - 52
                val inset = 8f
                // This reduces to availableHeight minus the 8 inset. Example with 1920x1080 and
                // d() 500: availableHeight 448, height 440, width about 782. If a() is 600, width
                // exceeds it, so width becomes 600 - 8 = 592 and height 592 / 1.778, about 333.
                var height = videoSize.b / (videoHeight / (availableHeight - inset))
                var width = height * aspectRatio
                if (width > box.a()) {
                    val scale = videoSize.a / (box.a() - inset)
                    width = videoSize.a / scale
                    height = width / aspectRatio
                }
                // The extra 16 dp goes to the width only; the height stays the fitted video
                // height.
                sizedModifier = modifier.width((width + 16).dp).height(height.dp)
                modifier.then(sizedModifier)
            }
            val detailsLandscape = bq.u_2.l(composer)
            val detailsVerticalClip = e.f_2.n(popup)
            // The details panel keeps sizedModifier first. In landscape with e.f_2.n false it is
            // placed below the title by ConstrainTitleRow. Otherwise it gets 4 dp horizontal
            // padding and is placed by ConstrainDetails against both the title and player refs.
            val detailsModifier = sizedModifier.then(
                if (detailsLandscape && !detailsVerticalClip) with(scope) { modifier.constrainAs(detailsRef, ConstrainTitleRow(titleRef)) }
                else with(scope) { modifier.padding(PaddingValues(horizontal = 4f.dp)).constrainAs(
                    detailsRef,
                    ConstrainDetails(titleRef, videoRef)
                ) }
            )
            val expanded = expandedState.value as Boolean
            val panelLandscape = bq.u_2.l(composer)
            val progress = (progressState.value as Number).toFloat()
            val overlayHidden = !LorleDexState.isOverlayVisible(overlayState)
            // Remember pattern: the group stores one SelectHandler and rebuilds it only when popup
            // or onSelect changed, or when nothing is stored yet (Composer.Empty). Otherwise the
            // same instance is reused across recompositions.
            composer.startReplaceableGroup(511388516)
            val selectChanged = composer.changed(popup) or composer.changed(onSelect)
            var selectHandler = composer.rememberedValue()
            if (selectChanged || selectHandler == Composer.Empty) {
                selectHandler = SelectHandler(popup, onSelect)
                composer.updateRememberedValue(selectHandler)
            }
            composer.endReplaceableGroup()
            val onSelectClip = selectHandler as Function1<Any?, Any?>
            // Same pattern for BoundsUpdater, rebuilt only when boundsState itself changes.
            composer.startReplaceableGroup(1157296644)
            val boundsChanged = composer.changed(boundsState)
            var boundsHandler = composer.rememberedValue()
            if (boundsChanged || boundsHandler == Composer.Empty) {
                boundsHandler = BoundsUpdater(boundsState)
                composer.updateRememberedValue(boundsHandler)
            }
            composer.endReplaceableGroup()
            val onBoundsChanged = boundsHandler as Function1<Any?, Any?>
            // Unlike the two handlers above, OverlayToggle is created anew on every run of this
            // body.
            val overlayToggle = OverlayToggle(hapticFeedback, overlayState, titleState)
            val actions = composableLambda(
                composer, -754318844, true,
                DetailsActions(isAnimated, popup, isDismissible, expandedState, onClose, onBack, flags, progressState)
            )
            // The mask moves flags bits 0x0e to 0x380 through shl 6, passes 0x1c00 and 0x1c00000
            // through unchanged, and always sets 0x1000000.
            LorleDexSections.Details(
                detailsModifier, null, popup, theme, expanded, panelLandscape, progress, shape,
                onSelectClip, onBoundsChanged, overlayHidden, overlayToggle, actions, composer,
                ((flags shl 6) and 0x380) or (flags and 0x1c00) or 0x1000000 or (flags and 0x1c00000), 384, 2
            )
            // boundsState must hold a Rect at this point, or the cast throws ClassCastException.
            wr.m_2.a(LorleDexState.isOverlayVisible(overlayState), boundsState.value as Rect, composer, 0)
            val overlayModifier: Modifier
            // Only orientation picks the overlay constraint; e.f_2.n is not consulted here, unlike
            // the player and details branches. The portrait block is tied to titleRef.
            if (bq.u_2.l(composer)) {
                overlayModifier = with(scope) { modifier.constrainAs(overlayRef, ConstrainOverlayLandscape) }
            } else {
                overlayModifier = with(scope) { modifier.constrainAs(overlayRef, ConstrainOverlay(titleRef)) }
            }
            modifier.then(overlayModifier)
            // The overlay appears with no enter transition and fades out on a spring of stiffness
            // 200. Its content is OverlayContent for the popup and title state.
            AnimatedVisibility(
                LorleDexState.isOverlayVisible(overlayState), overlayModifier, EnterTransition.None,
                fadeOut(spring(stiffness = 200.0f)), null,
                composableLambda(composer, -7776127, true, OverlayContent(popup, titleState)), composer, 199680, 16
            )
        }
        return Unit
    }
}
