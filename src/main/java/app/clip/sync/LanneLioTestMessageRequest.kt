/*
 * A no-argument function that always throws UnScopedException when invoked.
 */
package app.clip.sync

import quatenor.fenrotix.sync.UnScopedException

public object LanneLioTestMessageRequest : () -> Unit by {
	throw UnScopedException("Called requestLanneLioTestMessage without active scope")
}
