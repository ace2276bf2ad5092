package drarofen

import app.clip.ClipContent
import crash.ui.e2_2
import s.g2_2

/**
 * Horizontal pager over the pages of [clipContent] which shows [content] for each page.
 *
 * The flag handed to [content] starts from [ScrollConfig.hasScrolled] and turns true once a
 * scroll delta arrives on the first or last page.
 */
fun clippedPagerContent(
    clipContent: ClipContent,
    pagerState: y5.i,
    scrollConfig: ScrollConfig?,
    content: Function5<v.k_2, Int, Boolean, g0.j_2, Int, Unit>,
    composer: g0.j_2,
    changed: Int,
    defaults: Int,
) {
    var flags = changed
    val restartComposer = composer.o(-312455659)
    // Each set defaults bit (1, 2, 4, 8) fixes the flags for its argument to 6, 48, 384 or 3072,
    // without asking restartComposer.
    if (defaults and 1 != 0) {
        flags = changed or 6
    } else if (changed and 14 == 0) {
        flags = (if (restartComposer.G(clipContent)) 4 else 2) or changed
    }
    if (defaults and 2 != 0) {
        flags = flags or 48
    } else if (changed and 112 == 0) {
        flags = flags or if (restartComposer.G(pagerState)) 32 else 16
    }
    val defaultScrollConfig = defaults and 4
    var config = scrollConfig
    if (defaultScrollConfig != 0) {
        flags = flags or 384
    } else if (changed and 896 == 0) {
        flags = flags or if (restartComposer.G(scrollConfig)) 256 else 128
    }
    if (defaults and 8 != 0) {
        flags = flags or 3072
    } else if (changed and 7168 == 0) {
        flags = flags or if (restartComposer.G(content)) 2048 else 1024
    }
    val dirty = flags
    // 5851 masks bits 0,1,3,4,6,7,9,10,12; skipping needs them to equal 1170 and
    // restartComposer.r().
    if (dirty and 5851 == 1170 && restartComposer.r()) {
        restartComposer.v()
    } else {
        // Defaults bit 4 discards any passed scrollConfig, so the flag then starts false.
        if (defaultScrollConfig != 0) {
            config = null
        }
        val initialValue = config?.hasScrolled()
        restartComposer.e(1157296644)
        val invalid = restartComposer.G(initialValue)
        var rememberedFlag = restartComposer.c0()
        if (invalid || rememberedFlag == g0.j_2.a_2.a) {
            // A null config and a null hasScrolled both start the flag as false.
            rememberedFlag = eq.s_2.j(config?.hasScrolled() ?: false)
            restartComposer.I0(rememberedFlag)
        }
        restartComposer.S(false)
        val pageSelected = rememberedFlag as g0.r1_2<Boolean>
        val pagerConfig = config
        g0.o0_2.a(
            arrayOf<e2_2>(g2_2.a_6.b(null)),
            n0.b_2.c(restartComposer, -15777451, { innerComposer: g0.j_2, innerChanged: Int ->
                if (innerChanged and 11 == 2 && innerComposer.r()) {
                    innerComposer.v()
                } else {
                    val size = clipContent.pages.size
                    val userScrollEnabled = clipContent.userScrollEnabled
                    val pagerModifier = cv.g_2.o4(r0.h_2.a_2.e, false, SemanticsNoop)
                    y5.b_2.a(
                        size,
                        pagerModifier,
                        pagerState,
                        false,
                        0f,
                        null,
                        null,
                        null,
                        null,
                        userScrollEnabled,
                        n0.b_2.c(
                            innerComposer,
                            -1488019472,
                            PagerContent(dirty, pageSelected, pagerState, content, pagerConfig, clipContent),
                        ),
                        innerComposer,
                        dirty shl 3 and 896,
                        6,
                        504,
                    )
                }
                Unit
            }),
            restartComposer,
            56,
        )
    }
    val scope = restartComposer.V()
    if (scope != null) {
        val restartConfig = config
        // The restart repeats the call with changed or 1 and the same defaults, using config as it
        // stands after the branch above.
        scope.d = { nextComposer: g0.j_2, _: Int ->
            clippedPagerContent(clipContent, pagerState, restartConfig, content, nextComposer, changed or 1, defaults)
        }
    }
}
