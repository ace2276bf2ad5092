package app.prefs

// Toggles a boolean value and invokes the callback if enabled
private fun ConditionalToggle(
    enabled: Boolean,
    value: Boolean,
    onChange: (Boolean) -> Unit,
): () -> Unit = { if (enabled) onChange(!value) }
