package drarofen

import androidx.compose.ui.platform.`s1_2$a`

/**
 * Composable body taking a composer and change bits. It lays out the title, player, details and
 * overlay against refs taken from constraintScope.
 */
class LorleDexContent(
    val constraintScope: j2.p_2,
    val onHelpersChanged: mp.a_2,
    val boxScope: v.o_2,
    val popup: ut.b_2,
    val scrollStyle: r.l0_2,
    val fullscreen: Boolean,
    val flags: Int,
    val theme: js.h_2,
    val shape: `is`.d_2,
    val onSelect: mp.l_2,
    val boundsState: g0.r1_2<*>,
    val expandedState: g0.r1_2<*>,
    val progressState: g0.r1_2<*>,
    val overlayState: g0.r1_2<*>,
    val hapticFeedback: c1.a_2,
    val titleState: g0.r1_2<*>,
    val isAnimated: Boolean,
    val isDismissible: Boolean,
    val onClose: mp.a_2,
    val onBack: mp.l_2
) : np.n_2(2), mp.p_2 {

    override fun y0(o1: Any?, o2: Any?): Any? {
        val composer = o1 as g0.j_2
        // When the change bits report nothing new and the composer allows skipping, the whole body
        // is skipped.
        if ((((o2 as Number).toInt() and 0xb) xor 2) == 0 && composer.r()) {
            composer.v()
        } else {
            constraintScope.d()
            val scope = constraintScope
            val refs = scope.c()
            val detailsRef = refs.a()
            val titleRef = scope.b()
            val overlayRef = scope.b()
            val videoRef = scope.b()
            val modifier = r0.h_2.a_2.e
            val titleModifier = r0.g_2.a(modifier, `s1_2$a`.m, TitleModifier(boxScope, titleRef, scope, popup))
            LorleDexSections.Title(titleModifier, popup.a, popup.b, scrollStyle, composer, 0, 0)
            val landscape = bq.u_2.l(composer)
            val verticalClip = e.f_2.n(popup)
            val playerModifier: r0.h_2
            // A landscape, non-vertical clip gets a 52-high player that fills the parent.
            // Otherwise the player is 108 high with 10-radius top corners.
            if (landscape && !verticalClip) {
                playerModifier = v.o0_2.r(v.o0_2.i(j2.p_2.a(modifier, videoRef, ConstrainFillParent), 52f))
            } else {
                val cornerRadius = 10f
                playerModifier = unnamed.f_2.k(
                    v.o0_2.j(
                        v.o0_2.h(
                            j2.p_2.a(
                                e.f_2.e(modifier, b0.f_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)),
                                videoRef,
                                ConstrainEdges
                            )
                        ),
                        108f
                    ),
                    ns.a_2.g
                )
            }
            modifier.y(playerModifier)
            // Shifting by 3 lines these bits up with the Player slots; the masks 0x70 and 0x1c00
            // keep only two of them.
            val shiftedFlags = flags shl 3
            LorleDexSections.Player(
                playerModifier, popup, scrollStyle, fullscreen, composer,
                (shiftedFlags and 0x70) or 0 or (shiftedFlags and 0x1c00)
            )

            // Video size from the "WIDTHxHEIGHT" resolution, 1920x1080 when unknown.
            var parsedSize: vs.a_2? = null
            val metadata = popup.f
            if (metadata != null) {
                val videoInfo = metadata.c
                if (videoInfo != null) {
                    val resolution = videoInfo.a.a
                    if (resolution != null) {
                        // A part that isn't a number makes toFloat throw, and nothing here catches
                        // it.
                        val parts = wp.p_2.a0(resolution, arrayOf("x"))
                        parsedSize = vs.a_2((parts[0] as String).toFloat(), (parts[1] as String).toFloat())
                    }
                }
            }
            val videoSize = parsedSize ?: vs.a_2(1920.0f, 1080.0f)

            val box = boxScope
            val sizedModifier: r0.h_2
            // A box no wider than tall and at least 380 high keeps the plain modifier. Any other
            // box gets an explicit size.
            if (java.lang.Float.compare(box.a(), box.d()) <= 0 && !(box.d() < 380.0f)) {
                sizedModifier = modifier
            } else {
                // Fit the video into the available space while keeping its aspect ratio.
                val videoWidth = videoSize.a
                val videoHeight = videoSize.b
                val aspectRatio = videoWidth / videoHeight
                val availableHeight = box.d() - 52
                val inset = 8f
                // This reduces to availableHeight - 8. For a 400x300 box and 1920x1080 video:
                // height 240, width 426.7 > 400, so width becomes 392 and height 220.5.
                var height = videoSize.b / (videoHeight / (availableHeight - inset))
                var width = height * aspectRatio
                if (width > box.a()) {
                    val scale = videoSize.a / (box.a() - inset)
                    width = videoSize.a / scale
                    height = width / aspectRatio
                }
                // The width gets 16 extra on top of the fitted video width.
                sizedModifier = v.o0_2.i(v.o0_2.o(modifier, width + 16), height)
                modifier.y(sizedModifier)
            }
            val detailsLandscape = bq.u_2.l(composer)
            val detailsVerticalClip = e.f_2.n(popup)
            val detailsModifier = sizedModifier.y(
                if (detailsLandscape && !detailsVerticalClip) j2.p_2.a(modifier, detailsRef, ConstrainTitleRow(titleRef))
                else j2.p_2.a(
                    unnamed.f_2.v(modifier, unnamed.f_2.g(4f, 0.0f, 2)),
                    detailsRef,
                    ConstrainDetails(titleRef, videoRef)
                )
            )
            val expanded = expandedState.value as Boolean
            val panelLandscape = bq.u_2.l(composer)
            val progress = (progressState.value as Number).toFloat()
            val overlayHidden = !LorleDexState.isOverlayVisible(overlayState)
            // The cached handler is rebuilt only when popup or onSelect changes, so Details keeps
            // the same lambda across recompositions.
            composer.e(511388516)
            val selectChanged = composer.G(popup) or composer.G(onSelect)
            var selectHandler = composer.f()
            if (selectChanged || selectHandler == g0.j_2.a_2.a) {
                selectHandler = SelectHandler(popup, onSelect)
                composer.A(selectHandler)
            }
            composer.E()
            val onSelectClip = selectHandler as mp.l_2
            // Same caching as above, keyed on boundsState alone.
            composer.e(1157296644)
            val boundsChanged = composer.G(boundsState)
            var boundsHandler = composer.f()
            if (boundsChanged || boundsHandler == g0.j_2.a_2.a) {
                boundsHandler = BoundsUpdater(boundsState)
                composer.A(boundsHandler)
            }
            composer.E()
            val onBoundsChanged = boundsHandler as mp.l_2
            val overlayToggle = OverlayToggle(hapticFeedback, overlayState, titleState)
            val actions = n0.b_2.c(
                composer, -754318844,
                DetailsActions(isAnimated, popup, isDismissible, expandedState, onClose, onBack, flags, progressState)
            )
            LorleDexSections.Details(
                detailsModifier, null, popup, theme, expanded, panelLandscape, progress, shape,
                onSelectClip, onBoundsChanged, overlayHidden, overlayToggle, actions, composer,
                ((flags shl 6) and 0x380) or (flags and 0x1c00) or 0x1000000 or (flags and 0x1c00000), 384, 2
            )
            wr.m_2.a(LorleDexState.isOverlayVisible(overlayState), boundsState.value as v0.d_2, composer, 0)
            val overlayModifier: r0.h_2
            // The overlay ref uses a different constraint in landscape; in portrait it is placed
            // against the title ref.
            if (bq.u_2.l(composer)) {
                overlayModifier = j2.p_2.a(modifier, overlayRef, ConstrainOverlayLandscape)
            } else {
                overlayModifier = j2.p_2.a(modifier, overlayRef, ConstrainOverlay(titleRef))
            }
            modifier.y(overlayModifier)
            // Shown and hidden by the same overlay state that sets overlayHidden for Details.
            q.o_2.f(
                LorleDexState.isOverlayVisible(overlayState), overlayModifier, q.w0_2.a,
                q.b0_2.e(r.k_2.m(200.0f, null, 5), 2), null,
                n0.b_2.c(composer, -7776127, OverlayContent(popup, titleState)), composer, 199680, 16
            )
        }
        return ap.v_2.a
    }
}
