/*
 * External authorization data is either Empty or a list of ExternalAuthDataModel entries.
 */
package library

import account.service.ExternalAuthDataModel

sealed class ExternalAuthState {
    object Empty : ExternalAuthState()
    data class ExternalAuths(val externalAuths: List<ExternalAuthDataModel>) : ExternalAuthState()
}
