/*
 * Wraps an account identifier string as its own type, inlined where possible.
 */
package app.auth

@JvmInline
value class AccountId(val value: String)
