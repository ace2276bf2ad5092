package drarofen

import androidx.compose.ui.platform.s2_2
import app.clip.ClipContent
import crash.ui.k3_2

/**
 * Content of one pager page: a box that accepts horizontal scrolling only on the first and last
 * page, and sets [pageSelected] once a scroll delta arrives there.
 */
class PagerContent(
    val pageIndex: Int,
    val pageSelected: g0.r1_2<Boolean>,
    val pagerState: y5.i,
    val pageContent: Function5<v.k_2, Int, Boolean, g0.j_2, Int, Unit>,
    val scrollConfig: ScrollConfig?,
    val clipContent: ClipContent,
) : Function4<y5.g_2, Int, g0.j_2, Int, Unit> {
    override fun invoke(
        horizontalPager: y5.g_2,
        page: Int,
        composer: g0.j_2,
        changed: Int,
    ) {
        // Determine if the page has changed or not.
        var changed = changed
        if (changed and 112 == 0) {
            changed = changed or if (composer.i(page)) 32 else 16
        }

        if (changed and 721 != 144 || !composer.r()) {
            // The enabled state is rebuilt when composer.G reports true for any of these four
            // keys, or when nothing is stored yet.
            val keys = arrayOfNulls<Any>(4)
            keys[0] = page
            keys[1] = clipContent.userScrollEnabled
            keys[2] = pagerState.c()
            keys[3] = clipContent.pages.size
            composer.e(-568225417)
            var invalid = false
            for (index in 0 until 4) {
                invalid = invalid or composer.G(keys[index])
            }
            var pageRestart = composer.f()
            if (invalid || pageRestart == g0.j_2.a_2.a) {
                val size = clipContent.pages.size
                // Scrolling is only handled on the first and last page.
                val pagesLessThan1 = page == 0 || page == size - 1
                // With one page, page 0 is both first and last. Middle pages never enable
                // scrolling, and a true pagerState.c() disables it everywhere.
                pageRestart = eq.s_2.j(pagesLessThan1 && clipContent.userScrollEnabled && !pagerState.c())
                composer.A(pageRestart)
            }
            composer.E()
            val scrollEnabled: k3_2<Boolean> = pageRestart as g0.r1_2<Boolean>
            val boxModifier = v.o0_2.f(r0.h_2.a_2.e)
            val orientation = t.o0_2.Horizontal
            val selectedFlag = pageSelected
            composer.e(1157296644)
            val flagChanged = composer.G(selectedFlag)
            var deltaConsumer = composer.f()
            // A new consumer is stored only when composer.G reports true for selectedFlag, or when
            // nothing is stored yet.
            if (flagChanged || deltaConsumer == g0.j_2.a_2.a) {
                deltaConsumer = ScrollDeltaConsumer(selectedFlag)
                composer.A(deltaConsumer)
            }
            composer.E()
            val consumeScrollDelta = deltaConsumer as Function1<Float, Float>
            composer.e(-180460798)
            val latestConsumer = eq.s_2.l(consumeScrollDelta, composer)
            composer.e(-492369756)
            var rememberedState = composer.f()
            // The scrollable state is created only on the first pass and never keyed, so later
            // consumer changes reach it only through latestConsumer.
            if (rememberedState == g0.j_2.a_2.a) {
                val delegate = t.j1_2(latestConsumer)
                val scrollableState = t.h_2(delegate)
                composer.A(scrollableState)
                rememberedState = scrollableState
            }
            composer.E()
            val scrollState = rememberedState as t.i1_2
            composer.E()
            // The enabled value is read on each composition, so a rebuilt state takes effect at
            // once.
            val enabled = scrollEnabled.getValue()
            val movementModifier = t.a1_2.b(boxModifier, scrollState, orientation, scrollConfig, enabled, false, null, null)
            val composeAlign = r0.a_2.a_3.e
            val composeContent = pageContent
            val pageNumber = pageIndex
            val restartFlag: k3_2<Boolean> = pageSelected
            composer.e(733328855)
            val rememberBoxMeasurement = v.i.c(composeAlign, false, composer)
            composer.e(-1323940314)
            val localDensity = composer.s(androidx.compose.ui.platform.f1_2.e_4) as f2.b_2
            val localLayoutDirection = composer.s(androidx.compose.ui.platform.f1_2.k_3) as f2.i
            val localViewConfiguration = composer.s(androidx.compose.ui.platform.f1_2.o_3) as s2_2
            val centerEmitter = m1.f_2.a_2.b_6
            val composeVerticalStack = k1.o_2.b(movementModifier)
            // A composer.u() that is not a g0.e_2 ends in a thrown NullPointerException after
            // g0.i.d().
            if (composer.u() !is g0.e_2) {
                g0.i.d()
                throw NullPointerException()
            }
            composer.q()
            if (composer.l()) {
                composer.w(centerEmitter)
            } else {
                composer.y()
            }
            composer.t()
            e.f_2.t(composer, rememberBoxMeasurement, m1.f_2.a_2.e_4)
            e.f_2.t(composer, localDensity, m1.f_2.a_2.d_4)
            e.f_2.t(composer, localLayoutDirection, m1.f_2.a_2.f)
            q.y_2.b(
                0,
                composeVerticalStack,
                unnamed.k_2.b(composer, localViewConfiguration, m1.f_2.a_2.g, composer),
                composer,
                2058660585,
                -2137368960,
            )
            // restartFlag is read here, so each page gets the flag value at the time of its
            // composition.
            composeContent(
                v.l_2.a,
                page,
                restartFlag.getValue(),
                composer,
                changed and 0x70 or 0x6 or (pageNumber and 0x1c00),
            )
            // These five closing calls pair with the calls opened above; keep their count and
            // order when editing those.
            composer.E()
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        } else {
            composer.v()
        }
    }
}
