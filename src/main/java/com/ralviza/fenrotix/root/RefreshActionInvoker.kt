/*
 * Calls release on the session view model's lorleDexFeature when invoked.
 */
package com.ralviza.fenrotix.root

class RefreshActionInvoker(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.sessionViewModel.lorleDexFeature.release()
    }
}
