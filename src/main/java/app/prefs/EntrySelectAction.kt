package app.prefs

// Returns a lambda to update key and enabled state
private fun EntrySelectAction(
    entry: Map.Entry<String, String>,
    enabled: Boolean,
    onKeyChange: (String) -> Unit,
    onEnabledChange: (Boolean) -> Unit,
): () -> Unit = { onKeyChange(entry.key); onEnabledChange(!enabled) }
