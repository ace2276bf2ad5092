package app.dialog

/**
 * The name the dialogs' callers use for [AlertDialogLink].
 */
typealias DialogLink = AlertDialogLink
