/*
 * Composes one pager page as a full-size box whose content is pageContent, handed the page number
 * and the shared pageSelected value. The box gets a horizontal scrollable modifier. That modifier
 * is enabled only on the first or last page, and only while clipContent allows user scrolling and
 * pagerState.c() returns false. Its ScrollableState is built through t.j1_2 from the latest
 * ScrollDeltaConsumer, which sets pageSelected and consumes nothing. Remembered values live in
 * keyed replaceable groups, and the box's layout node is created or reused directly through the
 * composer.
 */
package drarofen

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.clip.ClipContent
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState

/**
 * Content of one pager page: a box that accepts horizontal scrolling only on the first and last
 * page, and sets [pageSelected] once a scroll delta arrives there.
 */
class PagerContent(
    val pageIndex: Int,
    val pageSelected: MutableState<Boolean>,
    val pagerState: PagerState,
    val pageContent: Function5<BoxScope, Int, Boolean, Composer, Int, Unit>,
    val scrollConfig: ScrollConfig?,
    val clipContent: ClipContent,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(
        horizontalPager: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Determine if the page has changed or not.
        var changed = changed
        if (changed and 112 == 0) {
            // Only the page parameter is checked here: 32 means a different page than last time,
            // 16 the same page.
            changed = changed or if (composer.changed(page)) 32 else 16
        }

        // Drawing is skipped only when the masked bits equal 144 and composer.skipping holds.
        if (changed and 721 != 144 || !composer.skipping) {
            // The enabled state is rebuilt when composer.changed reports true for any of these four
            // keys, or when nothing is stored yet.
            val keys = arrayOfNulls<Any>(4)
            keys[0] = page
            keys[1] = clipContent.userScrollEnabled
            keys[2] = pagerState.c()
            keys[3] = clipContent.pages.size
            composer.startReplaceableGroup(-568225417)
            var invalid = false
            for (index in 0 until 4) {
                invalid = invalid or composer.changed(keys[index])
            }
            var pageRestart = composer.rememberedValue()
            if (invalid || pageRestart == Composer.Empty) {
                val size = clipContent.pages.size
                // Scrolling is only handled on the first and last page.
                val pagesLessThan1 = page == 0 || page == size - 1
                // Example: with 5 pages, only pages 0 and 4 can be enabled and pages 1 to 3 never
                // are; with 1 page, page 0 is both first and last.
                pageRestart = mutableStateOf(pagesLessThan1 && clipContent.userScrollEnabled && !pagerState.c())
                composer.updateRememberedValue(pageRestart)
            }
            composer.endReplaceableGroup()
            val scrollEnabled: State<Boolean> = pageRestart as MutableState<Boolean>
            val boxModifier = Modifier.fillMaxSize()
            val orientation = Orientation.Horizontal
            val selectedFlag = pageSelected
            composer.startReplaceableGroup(1157296644)
            val flagChanged = composer.changed(selectedFlag)
            var deltaConsumer = composer.rememberedValue()
            // A new consumer is stored only when composer.changed reports true for selectedFlag, or when
            // nothing is stored yet.
            if (flagChanged || deltaConsumer == Composer.Empty) {
                // Keyed only on pageSelected, so the same consumer survives page changes and keeps
                // setting that same state object.
                deltaConsumer = ScrollDeltaConsumer(selectedFlag)
                composer.updateRememberedValue(deltaConsumer)
            }
            composer.endReplaceableGroup()
            val consumeScrollDelta = deltaConsumer as Function1<Float, Float>
            composer.startReplaceableGroup(-180460798)
            // The ScrollableState below is remembered with no key, so it is built once from this
            // State; later consumers arrive only as this State's updated value.
            val latestConsumer = rememberUpdatedState(consumeScrollDelta, composer)
            composer.startReplaceableGroup(-492369756)
            var rememberedState = composer.rememberedValue()
            if (rememberedState == Composer.Empty) {
                val delegate = t.j1_2(latestConsumer)
                val scrollableState = ScrollableState(delegate)
                composer.updateRememberedValue(scrollableState)
                rememberedState = scrollableState
            }
            composer.endReplaceableGroup()
            val scrollState = rememberedState as ScrollableState
            composer.endReplaceableGroup()
            // The enabled value is read during composition, so a change to the remembered state
            // recomposes this page.
            val enabled = scrollEnabled.value
            val movementModifier = boxModifier.scrollable(scrollState, orientation, scrollConfig, enabled, false, null, null)
            val composeAlign = Alignment.Center
            val composeContent = pageContent
            val pageNumber = pageIndex
            val restartFlag: State<Boolean> = pageSelected
            composer.startReplaceableGroup(733328855)
            // The box centers its child and does not propagate minimum constraints.
            val rememberBoxMeasurement = rememberBoxMeasurePolicy(composeAlign, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val localDensity = composer.consume(LocalDensity) as Density
            val localLayoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
            val localViewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
            val centerEmitter = ComposeUiNode.Constructor
            val composeVerticalStack = materializerOf(movementModifier)
            // A composer.applier that is not an Applier ends in a thrown NullPointerException after
            // invalidApplier().
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is created on first insertion; on later compositions the existing node is
            // reused. Its measure policy, density and layout direction are then written through
            // Updater, which writes only when a value differs.
            if (composer.inserting) {
                composer.createNode(centerEmitter)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            Updater<ComposeUiNode>(composer).set(rememberBoxMeasurement, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localDensity, ComposeUiNode.SetDensity)
            Updater<ComposeUiNode>(composer).set(localLayoutDirection, ComposeUiNode.SetLayoutDirection)
            q.y_2.b(
                0,
                composeVerticalStack,
                unnamed.k_2.b(composer, localViewConfiguration, ComposeUiNode.SetViewConfiguration, composer),
                composer,
                2058660585,
                -2137368960,
            )
            // Page content gets BoxScopeInstance, the page index and the current pageSelected
            // value. Its flags keep this call's page bits (0x70), add the constant 0x6, and take
            // pageNumber's 0x1c00 bits.
            composeContent(
                BoxScopeInstance,
                page,
                restartFlag.value,
                composer,
                changed and 0x70 or 0x6 or (pageNumber and 0x1c00),
            )
            // These five closing calls must pair with the groups and the node still open,
            // innermost first; dropping or reordering one unbalances the composer's slot table.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            // Keeps the page as last composed.
            composer.skipToGroupEnd()
        }
    }
}
