package app.prefs

// Invokes action only when flag is false
private fun SkipIfFlagInvoker2(
    flag: Boolean,
    action: () -> Unit,
): () -> Unit = {
    if (!flag) action()
}
