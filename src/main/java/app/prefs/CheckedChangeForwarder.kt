package app.prefs

// Forwards checkbox changes to the provided callback if not null
private fun CheckedChangeForwarder(
    onChange: ((Boolean) -> Unit)?,
): (Boolean) -> Unit = { isChecked -> onChange?.invoke(isChecked) }
