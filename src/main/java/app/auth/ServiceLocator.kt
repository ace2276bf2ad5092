/*
 * Holds one process-wide mutable AuthAction, which starts as AuthAction.Idle.
 */
package app.auth

object ServiceLocator {
    var bearerTokenProvider: AuthAction = AuthAction.Idle
}
