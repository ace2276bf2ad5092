/*
 * Defines a source that holds a Unit value flow, plus a record of an account's linked auths before
 * and after a change.
 */
package account.service

import app.clip2.ExternalAuth
import app.sync.ValueFlowHolder

interface AuthChangeSource : ValueFlowHolder<Unit> {
    data class AuthChangeState(
        val accountId: String,
        val previousLinkedAccounts: List<ExternalAuth>,
        val newLinkedAccounts: List<ExternalAuth>?,
        val isInitialValue: Boolean
    )
}
