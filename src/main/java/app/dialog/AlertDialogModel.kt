package app.dialog

/**
 * Either a visible alert or Hidden. Equality compares callbacks by identity unless they are
 * singleton objects or keyed wrappers.
 */
sealed class AlertDialogModel {

    data class AlertDialog(
        /**
         * Title of the dialog. Can be null.
         */
        val title: String?,
        /**
         * Body of the dialog.
         */
        val body: String,
        /**
         * True if the dialog can be cancelled.
         */
        val isCancelable: Boolean,
        /**
         * Called when the alert is cancelled. Can be null.
         */
        val _onCancel: (() -> Unit)?,
        /**
         * First dialog button. Can be null.
         */
        val button1: LegacyAlertDialogButton?,
        /**
         * Second dialog button. Can be null.
         */
        val button2: LegacyAlertDialogButton?,
        /**
         * Third dialog button. Can be null.
         */
        val button3: LegacyAlertDialogButton?
    ) : AlertDialogModel()

    /**
     * A singleton for the no-dialog state, so == and is both work.
     */
    object Hidden : AlertDialogModel()
}
