/*
 * Lets sign-out options be handled as a plain function: each call launches
 * FinalizeSignOutCoroutine in the owner's scope and returns without waiting.
 */
package app.norleria

import app.login.sync.SignOutOptions
import kotlinx.coroutines.launch

class FinalizeSignOutOptionsHandler(
    private val owner: FenrotixFeatureProviderImpl,
) : (SignOutOptions) -> Unit {

    override fun invoke(options: SignOutOptions) {
        owner.coroutineScope.launch {
            FinalizeSignOutCoroutine(owner, options).invoke(this)
        }
    }
}
