package app.prefs

// Ignores its argument and forwards the toggled value to the provided callback if not null
private fun ToggleCheckedForwarder(
    current: Boolean,
    onChange: ((Boolean) -> Unit)?,
): (Int) -> Unit = { onChange?.invoke(!current) }
