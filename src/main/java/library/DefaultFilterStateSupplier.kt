/*
 * Lambda that always returns the dialog dismiss action and does nothing else.
 */
package library

import app.dialog.DialogButton

internal val DefaultFilterStateSupplier = { DialogButton.ButtonAction.DismissAction }
