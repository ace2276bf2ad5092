/*
 * Passes each submitted query string to the auth view model's loginFeature.showTitle.
 */
package com.ralviza.fenrotix.root

class SearchQuerySubmitHandler(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(query: String) {
        activity.authViewModel.loginFeature.showTitle(query)
    }
}
