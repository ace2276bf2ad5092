/*
 * Lays out the settings page as a full-size column: a top bar, a list of settings rows that fills
 * the remaining height, and an optional bug-report button. The caller's navigation callbacks reach
 * each row through a NavigationClickHandler. Button rows also get an OpenUrlAction built from the
 * current Context, which SettingsRow wraps in a ClickEffect. Every callback parameter defaults to
 * a shared do-nothing object.
 */
package app.settings.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.settings.ReportBugState
import app.settings.SettingsItem
import app.norleria.Header
import app.topbar.SettingsTopBar
import ui.theme.ScreenBackground

@Composable
fun SettingsScreen(
    modifier: Modifier = Modifier,
    header: Header,
    settings: List<SettingsItem>,
    footer: ReportBugState,
    onBack: () -> Unit = NoOpAction,
    onLink: (String) -> Unit = NoOpStringAction,
    onUrl: (String) -> Unit = NoOpLinkAction,
    onNavigateUp: () -> Unit = NoOpCallback
) = Column(modifier.fillMaxSize().background(ScreenBackground)) {

    // Read during composition because OpenUrlAction needs a Context to start activities.
    val context = LocalContext.current

    // header
    SettingsTopBar(
        header = header,
        showBack = true,
        showClose = false,
        onNavigate = onNavigateUp,
        onClose = onNavigateUp
    )

    // settings list
    LazyColumn(
        modifier = Modifier
            .weight(1f)
    ) {

        // The content type is an ItemTypeLabel object built per entry, not the label string
        // itself.
        items(
            items = settings,
            contentType = { entry -> ItemTypeLabel(entry) }
        ) { item ->
            SettingsRow(
                item = item,
                onClick = remember(item, onBack, onLink, onUrl) {
                    // Remembered per item and callback set, so the handler is rebuilt only when
                    // one of them changes.
                    NavigationClickHandler(item, onBack, onLink, onUrl)
                },
                onLink = OpenUrlAction(context)
            )
        }

    }

    // footer
    when (footer) {
        is ReportBugState.Visible -> ReportButton(
            state = footer,
            onReportClick = ShowInstabugAction
        )

        is ReportBugState.Hidden -> Unit
    }

}

/**
 * Picks the composable for the item's kind. Only button rows use onLink, wrapped in a ClickEffect
 * remembered per item and onLink. Section headers get no callback.
 */
@Composable
internal fun SettingsRow(
    item: SettingsItem,
    onClick: () -> Unit = EmptyAction,
    onLink: (String) -> Unit = EmptyStringAction
) = when (item) {
    is SettingsItem.NavigationLink -> NavigationLink(item, onClick)
    is SettingsItem.SectionHeader -> SectionHeader(item)
    is SettingsItem.ToggleItem -> SettingsToggleItem(item, onClick)
    is SettingsItem.ButtonItem -> SettingsButtonItem(item, remember(item, onLink) { ClickEffect(item, onLink) })
}
