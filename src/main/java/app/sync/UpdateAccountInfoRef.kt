package app.sync

import app.installid.InstallId

/**
 * Sends the account info update for the given install id.
 */
typealias UpdateAccountInfoRef = suspend (InstallId) -> Unit
