/*
 * Composables for a top bar driven entirely by their parameters, with no state of their own.
 * SettingsTopBar lays out a fixed-height row: a back icon or a spacer, a title that takes the
 * leftover width, then optional clip-selection, filter-toggle and settings icons read from the
 * header. Every header button's click runs its own resolveClickAction. The filter icon goes
 * through FilterButton, then ClipButton, then FilterToggle, which wraps it in a Tooltip that shows
 * while the button carries tooltip info. The other icons use the local IconButton, which debounces
 * clicks.
 */
package ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ralviza.fenrotix.R
import app.ui.modifier.debouncedClickable
import app.ui.modifier.minimumInteractiveComponentSize
import app.ui.modifier.mirrorForRtl
import app.norleria.Header as HeaderState
import app.theme.AppColors.enabledIconTint as IconTint
import tooltip.Tooltip
import ui.button.Button2 as HeaderButton
import ui.button.Tooltip as TooltipInfo

/**
 * Shows the title on one bold white line, ellipsized when too long; a null title renders as empty
 * text.
 */
@Composable
fun PageTitle(modifier: Modifier = Modifier,title:String?){
    Box(modifier = modifier){

        Text(
            text = title ?: "",
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = TextStyle(color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        )
    }

}
/**
 * Icon-only toggle whose accessibility description is the title, or empty when that is null. The
 * enabled value is passed as filled to FilledIconContent, and presses call onShowFilterPressed
 * directly.
 */
@Composable
public fun FilterToggle(
    modifier: Modifier = Modifier,
    title: String?,
    enabled: Boolean,
    onShowFilterPressed: () -> Unit
) {
    Box(modifier = modifier) {
        IconButton(
            onClick = { onShowFilterPressed() },
            modifier = Modifier.minimumInteractiveComponentSize().semantics { contentDescription = title ?: "" },
        ) {
            FilledIconContent(filled = enabled).invoke()
        }
    }
}
/**
 * The tooltip is visible only while button is non-null and shows its title. Any visibility change
 * calls the button's dismissHandler, if one is set. The tooltip receives contentModifier, which is
 * applied to the toggle.
 */
@Composable
fun ClipButton(
    modifier: Modifier = Modifier,
    title: String?,
    button: TooltipInfo?,
    enabled: Boolean,
    onClick: () -> Unit
){
    Box(modifier = modifier.wrapContentSize()) {
        Tooltip(modifier = Modifier.width(54.dp),
            title = button?.title ?: "",
            visible = button != null,
            widthFraction = 0.55f,
            onVisibilityChange = { button?.dismissHandler?.invoke() }) { contentModifier ->
            FilterToggle(modifier = contentModifier, title = title, enabled = enabled, onShowFilterPressed = onClick)
        }
    }
}

/**
 * Draws nothing when the button has no icon. The toggle is shown as enabled only when the icon is
 * the HideFilterIcon variant.
 */
@Composable
fun  FilterButton(modifier: Modifier = Modifier,filterButton:HeaderButton,onClick: () -> Unit){
    filterButton.icon?.let {
        Box(modifier = modifier) {
            ClipButton(title=it.accessibilityText,
                button = filterButton.tooltip, enabled = it is HeaderButton.Icon.HideFilterIcon, onClick = onClick)
        }
    }
}
/**
 * The enabled flag does not block clicks; it only decides whether the icon is mirrored for the
 * current layout direction.
 */
@Composable
fun IconButton(modifier: Modifier = Modifier,icon:Int,accessibilityText:String,enabled: Boolean=false,onClick: () -> Unit){
    ConstraintLayout(modifier = modifier) {
        val (iconRef) = createRefs()
        Box(modifier = Modifier.constrainAs(iconRef, EdgeConstraints)) {
            // Clicks go through debouncedClickable with an 800 ms window. The DelegateClick
            // wrapper is remembered per onClick instance, so recompositions with the same lambda
            // reuse the same object.
            Box(modifier = Modifier
                .minimumInteractiveComponentSize()
                .debouncedClickable(true, 800L, remember(onClick) { DelegateClick(onClick) })) {
                // The minimum height of 54dp keeps the icon's touch area tall even when the
                // drawable is small.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = accessibilityText,
                    modifier = Modifier
                        .minimumInteractiveComponentSize()
                        .then(if (enabled) Modifier.mirrorForRtl(LocalLayoutDirection.current) else Modifier)
                        .sizeIn(minHeight = 54.dp),
                    tint = IconTint
                )
            }
        }
    }
}
/**
 * The showSettings flag controls the leading back icon, and showClips controls the trailing
 * settings icon. A null header removes every header-driven button, and the back text falls back to
 * "Back".
 */
@Composable
fun SettingsTopBar(modifier: Modifier = Modifier, header: HeaderState?, showSettings:Boolean, showClips:Boolean, onSettingIconClick: () -> Unit, onBackPress: () -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        if (showSettings) {
            IconButton(icon = R.drawable.ic_back_15dp, accessibilityText = header?.backButtonAccessibilityText ?: "Back", enabled = true,onClick = onBackPress)
        } else {
            // The 10dp spacer keeps the title inset from the start edge when the back icon is
            // hidden.
            Spacer(modifier = Modifier.width(10.dp))
        }

        // Weight 1 gives the title all remaining width, so the trailing icons stay at the end and
        // long titles ellipsize instead of pushing them out.
        PageTitle(modifier = Modifier.weight(1f), title=header?.title)
        Spacer(modifier = Modifier.width(10.dp).fillMaxHeight())
        // Each trailing button is drawn only when both the button and its icon are non-null.
        header?.clipsSelectionButton?.let { button->
            button.icon?.let { state ->
                IconButton(icon = R.drawable.ic_select_clips, accessibilityText = state.accessibilityText, onClick = { button.resolveClickAction() })
            }

        }
        // This 3dp spacer is added even when FilterButton ends up drawing nothing because the icon
        // is null.
        header?.toggleButton?.let { button ->
            Spacer(modifier = Modifier.width(3.dp))
            FilterButton(filterButton = button, onClick = { button.resolveClickAction() })

        }
        // The spacer is drawn whenever showClips is true, even if the header or its button is
        // null.
        if (showClips) {
            Spacer(modifier = Modifier.width(3.dp))
            // A click runs the button's resolveClickAction first and then onSettingIconClick.
            header?.button?.let {button ->
                button.icon?.let { state ->
                    IconButton(icon = R.drawable.ic_setting_21dp,
                        accessibilityText = state.accessibilityText,
                        onClick = {
                            button.let { it.resolveClickAction() }
                            onSettingIconClick()
                        })
                }
            }
        }

    }
}
