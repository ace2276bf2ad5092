/*
 * Lambda that throws UnScopedException, passed to executeWith by ExternalAuthsSyncerImpl.
 */
package account.service

import quatenor.fenrotix.sync.UnScopedException

val UnScopedFetchExternalAuths = {
    throw UnScopedException("Called fetchExternalAuths without active scope")
}
