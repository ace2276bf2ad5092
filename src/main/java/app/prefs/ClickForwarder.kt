/*
 * Wraps an action in a new lambda that calls it on each invocation.
 */
package app.prefs

private fun ClickForwarder(
    action: () -> Unit,
): () -> Unit = { action() }
