package app.prefs

/**
 * An entry of a preference list, with a title, a description and an
 * enabled state.
 */
sealed class PreferenceItem<T> {
    /**
     * SeparatorItem defaults this to an empty string, so a title can be empty.
     */
    abstract val title: String
    /**
     * SeparatorItem and SectionItem default this to an empty string.
     */
    abstract val description: String
    /**
     * Defaults to true in every subclass except the primary constructor of ButtonPreferenceItem.
     */
    abstract val enabled: Boolean

    // Simple on/off toggle backed by [Boolean].
    data class CheckboxPreferenceItem(
        val id: String,
        override val title: String,
        override val description: String,
        override val enabled: Boolean = true,
        val checked: Boolean,
        val onCheckedChange: (Boolean) -> Unit
    ) : PreferenceItem<Boolean>()

    // Single‑selection list. [entries] is keyed by the value passed to [onValueChange].
    data class ListPreferenceItem(
        val id: String,
        override val title: String,
        override val description: String,
        override val enabled: Boolean = true,
        val onValueChange: (String) -> Unit,
        val selectedKey: String?,
        val entries: Map<String, String>,
    ) : PreferenceItem<String>()

    // Row with a title and description but no action.
    data class ValuePreferenceItem(
        val id: String,
        override val title: String,
        override val description: String,
        override val enabled: Boolean = true
    ) : PreferenceItem<Void>()

    // Button that triggers an arbitrary lambda.
    data class ButtonPreferenceItem(
        val id: String,
        override val title: String,
        override val description: String,
        override val enabled: Boolean,
        val onClick: () -> Unit
    ) : PreferenceItem<String>() {
        /**
         * The primary constructor has no default for enabled, unlike the other items; this
         * overload supplies true so callers can omit it.
         */
        constructor(
            id: String,
            title: String,
            description: String,
            onClick: () -> Unit
        ) : this(id, title, description, true, onClick)
    }

    // Separator between items.
    data class SeparatorItem(
        val id: String = "",
        override val title: String = "",
        override val description: String = "",
        override val enabled: Boolean = true
    ) : PreferenceItem<Void>()

    // Groups several [PreferenceItem]s under a title.
    data class SectionItem(
        val id: String,
        override val title: String,
        override val description: String = "",
        override val enabled: Boolean = true,
        val entries: List<PreferenceItem<*>>
    ) : PreferenceItem<Void>()
}
