package app.settings

import app.labels.LabelProvider
import app.norleria.FenrotixAction

/**
 * An abstract representation of an item that is visible on the settings screen.
 */
sealed class SettingsItem : LabelProvider {
    /**
     * Represents the header of a setting section.
     *
     * @property stableId Stable identifier for this item.
     * @property title String to display
     */
    data class SectionHeader(val stableId: String, val title: String) : SettingsItem() {
        /**
         * The label is stableId rather than title, so it stays fixed when the displayed text
         * changes.
         */
        override fun label(): String = stableId
    }

    /**
     * Represents a button item on the settings screen.
     *
     * This button may provide different actions based on the [ButtonAction].
     */
    data class ButtonItem(
        val stableId: String,
        val title: String,
        val buttonTitle: String,
        val clickHandler: (() -> ButtonAction)?
    ) : SettingsItem() {
        /**
         * Equality includes clickHandler, and lambdas compare by reference, so rebuilding with a
         * fresh lambda gives an unequal item. clickHandler may be null.
         */
        override fun label(): String = stableId

        /**
         * Represents possible actions that can be defined for a button.
         */
        sealed class ButtonAction {
            /**
             * This button's default action.
             */
            object DefaultAction : ButtonAction()

            /**
             * This button should open a link.
             */
            data class Link(val link: String) : ButtonAction()
        }
    }

    /**
     * Represents item to enable or disable a certain feature. Feature status is represented by the [SettingsToggle].
     */
    data class ToggleItem(val stableId: String, val toggle: SettingsToggle) : SettingsItem() {
        /**
         * Toggling means building a new item with a new SettingsToggle; the label stays stableId.
         */
        override fun label(): String = stableId
    }

    /**
     * Represents an item that navigates to another screen or activity.
     */
    data class NavigationLink(
        val stableId: String,
        val title: String,
        val subtitle: String? = null,
        val navigationType: FenrotixAction,
        val onClicked: () -> Unit = {}
    ) : SettingsItem() {
        // onClicked defaults to doing nothing; navigationType is supplied separately and is always
        // required.
        override fun label(): String = stableId
    }
}
