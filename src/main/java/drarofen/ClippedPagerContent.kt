/*
 * Composes a horizontal pager whose page count and user scrolling come from clipContent, with
 * overscroll effects turned off by providing null for LocalOverscrollConfiguration. A remembered
 * Boolean state, seeded from scrollConfig's hasScrolled(), is handed to every page through
 * PagerContent. PagerContent sets it when a scroll delta reaches the first or last page, and each
 * page's content receives its value. The function registers its own restart scope so it can
 * recompose alone with the same arguments.
 */
package drarofen

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.clip.ClipContent
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

/**
 * Horizontal pager over the pages of [clipContent] which shows [content] for each page.
 *
 * The flag handed to [content] starts from [ScrollConfig.hasScrolled] and turns true once a
 * scroll delta arrives on the first or last page.
 */
fun clippedPagerContent(
    clipContent: ClipContent,
    pagerState: PagerState,
    scrollConfig: ScrollConfig?,
    content: Function5<BoxScope, Int, Boolean, Composer, Int, Unit>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var flags = changed
    val restartComposer = composer.startRestartGroup(-312455659)
    // Each parameter owns a bit slot (clipContent 14, pagerState 112, scrollConfig 896, content
    // 7168). A set defaults bit fills its whole slot (6, 48, 384, 3072); otherwise
    // composer.changed picks the high or low bit, unless the caller already filled the slot.
    if (defaults and 1 != 0) {
        flags = changed or 6
    } else if (changed and 14 == 0) {
        flags = (if (restartComposer.changed(clipContent)) 4 else 2) or changed
    }
    if (defaults and 2 != 0) {
        flags = flags or 48
    } else if (changed and 112 == 0) {
        flags = flags or if (restartComposer.changed(pagerState)) 32 else 16
    }
    val defaultScrollConfig = defaults and 4
    var config = scrollConfig
    // Example: defaults 4 sets bits 384 here, and config later becomes null, so the shared flag
    // starts false.
    if (defaultScrollConfig != 0) {
        flags = flags or 384
    } else if (changed and 896 == 0) {
        flags = flags or if (restartComposer.changed(scrollConfig)) 256 else 128
    }
    if (defaults and 8 != 0) {
        flags = flags or 3072
    } else if (changed and 7168 == 0) {
        flags = flags or if (restartComposer.changed(content)) 2048 else 1024
    }
    val dirty = flags
    // 5851 masks bits 0,1,3,4,6,7,9,10,12; skipping needs them to equal 1170 and
    // restartComposer.skipping.
    if (dirty and 5851 == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (defaultScrollConfig != 0) {
            config = null
        }
        val initialValue = config?.hasScrolled()
        restartComposer.startReplaceableGroup(1157296644)
        // The flag is recreated only when hasScrolled() returns a different value than on the last
        // composition or nothing is stored. A changed seed therefore resets it, while a value set
        // by scrolling persists across recompositions.
        val invalid = restartComposer.changed(initialValue)
        var rememberedFlag = restartComposer.rememberedValue()
        if (invalid || rememberedFlag == Composer.Empty) {
            rememberedFlag = mutableStateOf(config?.hasScrolled() ?: false)
            restartComposer.updateRememberedValue(rememberedFlag)
        }
        restartComposer.endReplaceableGroup()
        val pageSelected = rememberedFlag as MutableState<Boolean>
        val pagerConfig = config
        CompositionLocalProvider(
            arrayOf<ProvidedValue<*>>(LocalOverscrollConfiguration.provides(null)),
            composableLambda(restartComposer, -15777451, true, { innerComposer: Composer, innerChanged: Int ->
                if (innerChanged and 11 == 2 && innerComposer.skipping) {
                    innerComposer.skipToGroupEnd()
                } else {
                    val size = clipContent.pages.size
                    val userScrollEnabled = clipContent.userScrollEnabled
                    val pagerModifier = Modifier.semantics(false, SemanticsNoop)
                    // dirty shl 3 and 896 moves the pagerState bits (112) into the pager's next
                    // slot, so 32 becomes 256. pagerConfig is config after the defaults reset.
                    HorizontalPager(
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
                        composableLambda(
                            innerComposer,
                            -1488019472,
                            true,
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
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        val restartConfig = config
        // The restart lambda reruns this function with changed or 1 and the same defaults.
        // restartConfig is config after the defaults reset, so a defaulted scrollConfig stays null
        // on restart.
        scope.updateScope { nextComposer: Composer, _: Int ->
            clippedPagerContent(clipContent, pagerState, restartConfig, content, nextComposer, changed or 1, defaults)
        }
    }
}
