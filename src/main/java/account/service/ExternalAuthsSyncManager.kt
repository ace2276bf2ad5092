package account.service

/**
 * The linked accounts (external auths) sync, under the name the debug settings use.
 */
typealias ExternalAuthsSyncManager = ExternalAuthsSyncManagerImpl
