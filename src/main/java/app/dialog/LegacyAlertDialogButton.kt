/*
 * Describes one dialog button: a label, a style and an optional action whose ButtonAction result
 * is dismiss, no action, handled or a link.
 */
package app.dialog

data class DialogButton(
    val actionTitle: String,
    val style: ButtonStyle,
    val action: (() -> ButtonAction)?
) {

    /**
     * Returns a copy with only the action replaced; the label and style stay the same.
     */
    fun withAction(action: () -> ButtonAction): DialogButton = copy(action = action)

    sealed class ButtonStyle {
        object PrimaryStyle : ButtonStyle()
        object SecondaryStyle : ButtonStyle()
        object TextStyle : ButtonStyle()
    }

    sealed class ButtonAction {
        object DismissAction : ButtonAction()
        object NoAction : ButtonAction()
        object Handled : ButtonAction()
        data class LinkAction(val link: String) : ButtonAction()
    }
}

/**
 * The first name of [DialogButton]; the callers use DialogButton.
 */
typealias LegacyAlertDialogButton = DialogButton
