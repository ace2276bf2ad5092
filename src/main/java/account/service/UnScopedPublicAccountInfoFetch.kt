/*
 * Lambda that throws UnScopedException for public account info calls.
 */
package account.service

import quatenor.fenrotix.sync.UnScopedException

val UnScopedPublicAccountInfoFetch = {
    throw UnScopedException("Called getPublicAccountInfo without active scope")
}
