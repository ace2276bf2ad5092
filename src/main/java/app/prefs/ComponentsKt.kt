/*
 * Compose building blocks for a preferences screen: a full-width button, a switch row, a dropdown
 * that opens a dialog of choices, a titled list of preference items, a divider and a read-only
 * info row. One enabled flag drives how each of them looks. pickColor turns it into white or light
 * gray for text and switch colors, and ContentWrapper turns it into high or disabled content alpha
 * for the composables inside it. DropdownField keeps its own open/closed state and builds its
 * choices from Button.
 */
package app.prefs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button as MaterialButton
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider as MaterialDivider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import theme.ThemeColors

@Composable
fun Button(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // The caller's modifier is chained after the default width and padding, so it can add to them
    // but cannot remove them.
    MaterialButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(4.dp).then(modifier),
        enabled = enabled,
    ) {
        Text(title, color = pickColor(enabled))
    }
}

@Composable
fun SwitchRow(
    modifier: Modifier = Modifier,
    checked: Boolean,
    title: String,
    onChange: (Boolean) -> Unit,
    enabled: Boolean = true,
) {
    // The same caller modifier is applied to the Row and again to the Switch and the title, so
    // anything passed in takes effect at each of those three levels.
    Row(modifier.padding(4.dp)) {
        // The title's click handler checks enabled itself and sends the negated current value, so
        // a tap on an unchecked row calls onChange(true).
        ContentWrapper(enabled = enabled) {
            // Checked colors come from pickColor, so a disabled checked switch turns light gray
            // instead of white.
            Switch(
                checked = checked,
                onCheckedChange = onChange,
                modifier = modifier.align(Alignment.CenterVertically),
                enabled = enabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = pickColor(enabled),
                    checkedTrackColor = pickColor(enabled),
                    uncheckedThumbColor = ThemeColors.switch_thumb,
                    uncheckedTrackColor = ThemeColors.light_gray,
                ),
            )
            // Tapping the title toggles the switch as well.
            ClickableText(
                text = AnnotatedString(title),
                modifier = modifier.padding(4.dp).align(Alignment.CenterVertically),
                style = TextStyle(color = pickColor(enabled), fontSize = 16.sp),
                onClick = { if (enabled) onChange(!checked) },
            )
        }
    }
}

// Provides full or disabled content alpha to the content.
@Composable
fun ContentWrapper(enabled: Boolean = true, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalContentAlpha provides
                if (enabled) {
                    ContentAlpha.high
                } else {
                    ContentAlpha.disabled
                },
        content = content,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DropdownField(
    modifier: Modifier = Modifier,
    label: String? = null,
    title: String,
    value: String?,
    entries: Map<String, String>,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
) {
    // The expanded flag starts false and is kept across recompositions by remember; setExpanded
    // triggers the recomposition that shows or hides the dialog.
    val (expanded, setExpanded) = remember { mutableStateOf(false) }

    ContentWrapper(enabled = enabled) {
        // The row stays clickable when disabled, but the handler does nothing then; a null value
        // is shown as an empty string.
        ListItem(
            modifier = Modifier.clickable { if (enabled) setExpanded(!expanded) }.then(modifier),
            secondaryText = { Text(value ?: "", color = pickColor(enabled)) },
            text = { Text(title, color = pickColor(enabled)) },
        )
        // Show a dialog with one button per entry when expanded.
        if (expanded) {
            val scrollState = rememberScrollState()
            // The dialog only exists while expanded is true, so toggling on dismiss always closes
            // it.
            AlertDialog(
                onDismissRequest = { setExpanded(!expanded) },
                buttons = {
                    Column(Modifier.verticalScroll(scrollState)) {
                        // Each map key is what onValueChange receives and each value is the button
                        // label, listed in the map's own iteration order; picking one closes the
                        // dialog before reporting the key.
                        for ((k, e) in entries) {
                            Button(
                                    title = e,
                                    onClick =
                                        {
                                    setExpanded(!expanded)
                                    onValueChange(k)
                                })
                        }
                    }
                },
                title = { Text(title) },
                properties = DialogProperties(usePlatformDefaultWidth = true),
            )
        }
    }
}

@Composable
fun ItemList(
    modifier: Modifier = Modifier,
    title: String,
    items: List<PreferenceItem<*>> = listOf(),
    enabled: Boolean = true,
) {
    ContentWrapper(enabled = enabled) {
        Column(modifier.padding(4.dp).fillMaxWidth()) {
            Text(title, style = TextStyle(color = pickColor(enabled), fontSize = 18.sp))
            // An empty list renders only the title.
            for (i in items) {
                PreferenceItem(i)
            }
        }
    }
}

@Composable
fun Divider(thickness: Float = 1f, color: Color = Color.White) {
    // The Float thickness is read as dp, so the default 1f gives a 1.dp line with no start indent.
    MaterialDivider(
        modifier = Modifier.padding(horizontal = 2.dp, vertical = 8.dp),
        color = color,
        thickness = (thickness.dp),
        startIndent = (0.dp),
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InfoRow(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    enabled: Boolean = true,
) {
    // Unlike the other components there is no ContentWrapper here, so enabled changes only the
    // text colors and the row is not clickable.
    ListItem(
        modifier = modifier,
        secondaryText = { Text(value, color = pickColor(enabled)) },
        text = { Text(title, color = pickColor(enabled)) },
    )
}

/**
 * Shared by every component above; for example, pickColor(false) returns ThemeColors.light_gray
 * and pickColor(true) returns white.
 */
fun pickColor(enabled: Boolean): Color {
    if (!enabled) {
        return ThemeColors.light_gray
    } else {
        return Color.White
    }
}
