package app.dialog

/**
 * Either a visible alert or Hidden. Equality compares callbacks by identity unless they are
 * singleton objects or keyed wrappers.
 */
sealed class AlertDialogModel {

    data class Alert(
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
        val onCancel: (() -> Unit)?,
        /**
         * First dialog button. Can be null.
         */
        val button1: DialogButton?,
        /**
         * Second dialog button. Can be null.
         */
        val button2: DialogButton?,
        /**
         * Third dialog button. Can be null.
         */
        val button3: DialogButton?
    ) : AlertDialogModel()

    /**
     * A singleton for the no-dialog state, so == and is both work.
     */
    object Hidden : AlertDialogModel()

    /**
     * Where a dismiss request may come from: the back press (INTERNAL), a tap outside (EXTERNAL),
     * both (ANYWHERE) or neither (NOTHING).
     */
    enum class Cancelable {
        CANCELABLE_ANYWHERE,
        CANCELABLE_INTERNAL,
        CANCELABLE_EXTERNAL,
        CANCELABLE_NOTHING,
    }
}
