package app.library.header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.norleria.Header
import app.theme.AppColors
import com.ralviza.fenrotix.R
import ui.button.Button2

/**
 * The library's title bar: an optional back button, the title, then the header's select-clips and
 * filter buttons and the settings button, each shown only when the header holds it.
 */
@Composable
fun LibraryHeader(
    title: Header?,
    showBackButton: Boolean,
    showSettingsIcon: Boolean,
    onSettingIconClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        if (showBackButton) {
            HeaderIcon(R.drawable.ic_back_15dp, title?.backButtonAccessibilityText ?: "Back", onBackClick)
        } else {
            Spacer(modifier = Modifier.width(10.dp))
        }
        Text(text = title?.title.orEmpty(), color = AppColors.TitleText, fontSize = 24.sp, modifier = Modifier.weight(1f))
        title?.clipsSelectionButton?.let { HeaderButton(it, R.drawable.ic_select_clips) {} }
        title?.toggleButton?.let { HeaderButton(it, R.drawable.ic_filter_24) {} }
        if (showSettingsIcon) {
            title?.button?.let { HeaderButton(it, R.drawable.ic_setting_21dp, onSettingIconClick) }
        }
    }
}

@Composable
private fun HeaderButton(button: Button2, icon: Int, then: () -> Unit) =
    HeaderIcon(icon, button.icon?.accessibilityText ?: button.title.orEmpty()) {
        button.resolveClickAction()
        then()
    }

@Composable
private fun HeaderIcon(icon: Int, description: String, onClick: () -> Unit) =
    IconButton(onClick = onClick) {
        Icon(painter = painterResource(id = icon), contentDescription = description, tint = AppColors.TitleText)
    }
