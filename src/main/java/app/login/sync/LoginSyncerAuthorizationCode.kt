/*
 * Wraps an authorization code string in an inline value class so it is passed with its own type.
 */
package app.login.sync

@JvmInline
value class LoginSyncerAuthorizationCode(val authorizationCode: String)
