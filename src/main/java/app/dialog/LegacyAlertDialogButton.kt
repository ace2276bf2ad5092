package app.dialog

/**
 * A null action means pressing the button yields no ButtonAction.
 */
data class LegacyAlertDialogButton(
    val actionTitle: String,
    val style: ButtonStyle,
    val action: (() -> ButtonAction)?
) {

    sealed class ButtonStyle {
        object PrimaryStyle : ButtonStyle()
        object SecondaryStyle : ButtonStyle()
        object TextStyle : ButtonStyle()
    }

    sealed class ButtonAction {
        object DismissAction : ButtonAction()
        object NoAction : ButtonAction()
        /**
         * Carries the target as a plain string.
         */
        data class Link(val link: String) : ButtonAction()
    }
}
