/*
 * Holds one flag telling whether the current account is authorized.
 */
package app.auth

data class AccountAuthorizationState(
    val isAuthorized: Boolean,
)
