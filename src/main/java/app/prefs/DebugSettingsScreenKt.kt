/*
 * Builds the debug settings screen: a top bar over a scrolling column with fixed debug actions
 * first, then items supplied by a SettingsController. DebugSettingsScreen gathers its inputs (view
 * model state, debug preferences from LocalDebugPreferences, a DataStore and a player) and passes
 * them as plain values and callbacks to DebugSettingsContent. DebugSettingsContent converts each
 * SettingsItem with toPreference. It then draws every entry through the PreferenceItem composable,
 * which picks one widget per subtype. Item callbacks go to small handler objects that call the
 * original SettingsItem's handlers, while the verbose logging switch writes a copied preferences
 * object to the DataStore.
 */
package app.prefs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import com.evrivel.electraplayersdk.ElectraPlayer
import com.evrivel.electraplayersdk.ElectraPlayerView
import app.norleria.Header
import app.settings2.SettingsItem
import ralmerio.LocalDebugPreferences
import ralmerio.prefsDataStore
import ralmerio.put
import dimens.ScreenPadding
import kotlinx.coroutines.launch
import scrolling.rememberVerticalScrollState
import scrolling.verticalScrollWithBar
import app.topbar.SettingsTopBar

/**
 * Holds no state of its own apart from scroll position; every value and action arrives as a
 * parameter.
 */
@Composable
internal fun DebugSettingsContent(
    verboseLogging: Boolean,
    onCrashQuateNor: () -> Unit,
    onCrashElectraPlayer: () -> Unit,
    onDebugPreferencesChanged: (Boolean) -> Unit,
    debugSettings: List<SettingsItem>
) {

    // This runs on each recomposition, so every new list of settings items is mapped again; it has
    // to stay in composition because toPreference is @Composable.
    val debugSettingsPreferences = debugSettings.map { toPreference(it) }

    // Descriptions of the button entries are not drawn, because PreferenceItem passes only title,
    // onClick and enabled to Button.
    val locallyDefinedPreferences = listOf(
        PreferenceItem.ButtonPreferenceItem(
            "fenrotix.settings.send_error_log",
            "Send Error Log",
            "Send error log to Sentry",
            onClick = SendErrorLogAction
        ),
        PreferenceItem.ButtonPreferenceItem(
            "fenrotix.settings.force_crash_app",
            "Force Crash",
            "Force the app to crash",
            onClick = ForceCrashAction
        ),
        PreferenceItem.ButtonPreferenceItem(
            "fenrotix.settings.force_crash_quatenor",
            "Force QuateNor Crash",
            "Force the QuateNor to crash",
            onClick = { onCrashQuateNor() }
        ),
        PreferenceItem.ButtonPreferenceItem(
            "fenrotix.settings.ElectraPlayer",
            "Force ElectraPlayer Crash",
            "Force ElectraPlayer to crash",
            onClick = { onCrashElectraPlayer() }
        ),
        PreferenceItem.SeparatorItem(),
        PreferenceItem.CheckboxPreferenceItem(
            "fenrotix.settings.logging.verbose",
            "Verbose Logging",
            "Enabled Verbose Logging",
            checked = verboseLogging,
            onCheckedChange = { onDebugPreferencesChanged(it) }
        ),

        PreferenceItem.SeparatorItem(),
    )

    // Built-in entries come first, so they show even while the view model still holds its initial
    // empty list.
    val debugPreferences = locallyDefinedPreferences + debugSettingsPreferences

    val scrollState = rememberVerticalScrollState()

    Column(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .verticalScrollWithBar(scrollState)
    ) {
        debugPreferences.forEach {
            PreferenceItem(it)
        }
    }
}

/**
 * Maps one SettingsItem to the matching PreferenceItem; ids come from label(), and missing
 * optional texts become empty strings.
 */
@Composable
fun toPreference(setting: SettingsItem): PreferenceItem<*> {
    return when (setting) {
        is SettingsItem.ButtonItem -> {
            val key = setting.label()
            // The button is enabled only when a click handler exists.
            PreferenceItem.ButtonPreferenceItem(
                id = key,
                title = setting.button.buttonText ?: "",
                description = setting.button.buttonAccessibilityText ?: "",
                enabled = setting.button.clickHandler != null,
                onClick = SettingActionHandler(setting)
            )
        }

        is SettingsItem.PickerItem -> {
            val key = setting.label()
            // With options a→"Low" and b→"High" and selection b, the description is "High"; if no
            // option matches, it is empty.
            val selection = setting.picker.optionsState
                .firstOrNull { it.stableId == setting.picker.selection }
            val description = selection?.title ?: ""
            // Keyed by stableId; if two options share an id, associate keeps the later title.
            val entryMap = setting.picker.optionsState
                .associate { it.stableId to it.title }
            PreferenceItem.ListPreferenceItem(
                id = key,
                title = setting.picker.title,
                description = description,
                selectedKey = setting.picker.selection,
                entries = entryMap,
                onValueChange = SettingTextChangeHandler(setting)
            )
        }

        is SettingsItem.ToggleItem -> {
            val key = setting.label()
            val toggle = setting.toggle
            PreferenceItem.CheckboxPreferenceItem(
                id = key,
                title = toggle.title,
                description = toggle.subtitle ?: "",
                checked = toggle.isEnabled,
                onCheckedChange = SettingToggleListener(setting)
            )
        }

        is SettingsItem.SectionItem -> {
            val key = setting.label()
            val header = setting.section.header ?: ""
            // Nested entries go through toPreference recursively, so a section can hold any
            // supported kind, including further sections.
            PreferenceItem.SectionItem(
                id = key,
                title = header,
                entries = setting.section.readOnlyEntries.toList().map { toPreference(it) }
            )
        }

        is SettingsItem.ValueItem -> {
            PreferenceItem.ValuePreferenceItem(setting.label(), setting.title, setting.value)
        }

        else -> {
            // Any other kind becomes a separator, which PreferenceItem draws as a divider.
            PreferenceItem.SeparatorItem()
        }
    }
}


/**
 * Chooses one widget per subtype; a value item shows its description as the value, and a list item
 * shows the title of the current selection.
 */
@Composable
fun PreferenceItem(preference: PreferenceItem<*>) {
    when (preference) {
        is PreferenceItem.ButtonPreferenceItem -> {
            Button(
                title = preference.title,
                onClick = { preference.onClick() },
                enabled = preference.enabled
            )
        }

        is PreferenceItem.ValuePreferenceItem -> {
            InfoRow(
                title = preference.title,
                value = preference.description
            )
        }

        is PreferenceItem.SectionItem -> {
            ItemList(
                title = preference.title,
                items = preference.entries,
                enabled = preference.enabled
            )
        }
        is PreferenceItem.ListPreferenceItem -> {
            DropdownField(
                title = preference.title,
                value = preference.description,
                entries = preference.entries,
                onValueChange = { value -> preference.onValueChange(value) },
                enabled = preference.enabled
            )
        }

        is PreferenceItem.CheckboxPreferenceItem -> {
            SwitchRow(
                checked = preference.checked,
                title = preference.title,
                onChange = { preference.onCheckedChange(it) },
                enabled = preference.enabled
            )
        }

        is PreferenceItem.SeparatorItem -> {
            Divider()
        }

        else -> {

        }
    }

    // This spacer is added after every item, even one that falls into the empty else branch and
    // draws nothing else.
    Spacer(modifier = Modifier.height(4.dp))
}


@Composable
fun DebugSettingsScreen(
    debugSettingsViewModel: DebugSettingsViewModel,
    onDismiss: () -> Unit = DefaultDismissAction
) {
    val context = LocalContext.current
    // Kept across recompositions and rebuilt only when the context changes; it gives the crash
    // action a player to call.
    val player = remember(context) { ElectraPlayer(ElectraPlayerView(context)) }
    // Reading State.value during composition makes this screen recompose whenever the view model
    // publishes a new list.
    val items = debugSettingsViewModel.state.value
    // Coroutines from this scope are cancelled when the screen leaves composition, and that can
    // stop a DataStore write still in progress.
    val scope = rememberCoroutineScope()
    val dataStore = context.prefsDataStore
    val registryRef = LocalDebugPreferences

    // The checkbox takes its state from this value rather than from the click, so the switch shows
    // a change only once a new value is provided here.
    val ralmeRio = registryRef.current

    Column(modifier = Modifier.fillMaxSize().padding(ScreenPadding)) {
        SettingsTopBar(
            header = Header(
                title = "Debug Settings"
            ),
            showBack = true,
            showClose = false,
            onClose = NoOpAction,
            onNavigate = onDismiss
        )

        DebugSettingsContent(
            verboseLogging = ralmeRio.verboseLogging,
            onCrashQuateNor = { debugSettingsViewModel.feature.refresh() },
            onCrashElectraPlayer = { player.triggerCrash(66) },
            onDebugPreferencesChanged = {
                scope.launch {
                    // The other fields come from ralmeRio as read at composition and are written
                    // back together with the new flag.
                    val updatedPreferences = ralmeRio.copy(verboseLogging = it)
                    dataStore.put(updatedPreferences)
                }
            },
            debugSettings = items
        )
    }
}
