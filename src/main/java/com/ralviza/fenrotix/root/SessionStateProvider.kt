/*
 * Reads the root view model's alertDialogState value on every call, so each caller gets the
 * current dialog model.
 */
package com.ralviza.fenrotix.root

import app.dialog.AlertDialogModel

class SessionStateProvider(private val activity: MainActivity) : () -> AlertDialogModel {
    override fun invoke(): AlertDialogModel {
        val rootState = activity.rootViewModel
        val dialogState = rootState.alertDialogState.value
        return dialogState
    }
}
