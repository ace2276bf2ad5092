package app.prefs

// Conditionally invokes the callback based on the flag
private fun SkipIfFlagInvoker(
    flag: Boolean,
    action: () -> Unit,
): () -> Unit = {
    if (!flag) action()
}
