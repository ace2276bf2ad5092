package app.prefs

// Toggles a boolean value and invokes the callback
private fun ToggleInvoker(
    value: Boolean,
    onChange: (Boolean) -> Unit,
): () -> Unit = { onChange(!value) }
