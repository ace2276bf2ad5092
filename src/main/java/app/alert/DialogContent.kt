package app.alert

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.dialog.AlertDialogModel
import app.dialog.DialogButton
import app.dialog.DialogLink

/**
 * What AlertDialogWrapper draws: the texts, up to three buttons, an optional link, and where a
 * dismiss request may come from.
 */
data class DialogContent(
    val title: String?,
    val body: String,
    val isCancelable: AlertDialogModel.Cancelable,
    val button1: DialogButton?,
    val button2: DialogButton?,
    val button3: DialogButton?,
    val link: DialogLink?,
    val onCancel: () -> Unit,
)

/**
 * Runs the button's action; a LinkAction opens its link in the browser.
 */
class ButtonClickListener(
    private val button: DialogButton,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val result = button.action?.invoke()
        if (result is DialogButton.ButtonAction.LinkAction) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(result.link))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
