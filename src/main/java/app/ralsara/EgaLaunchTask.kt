package app.ralsara

import app.dialog.DialogButton
import logging.ErrorReporter
import app.auth.AuthDisplayState as DisplayState

class EgaLaunchTask(
    actionRequired: DisplayState.ActionRequired,
    private val launcher: () -> Unit
) : () -> DialogButton.ButtonAction {
    /**
     * If the launcher throws, the error is reported and the button falls back to opening the web
     * link.
     */
    override fun invoke(): DialogButton.ButtonAction = runCatching {
        launcher()
        DialogButton.ButtonAction.NoAction
    }.also { result ->
        result.exceptionOrNull()?.let { e ->
            ErrorReporter.report("EGA_Fenrotix", "Could not launch EGA for Fenrotix update", 4, t = e)
        }
    }.getOrDefault(DialogButton.ButtonAction.LinkAction("https://www.videoapp.example"))
}
