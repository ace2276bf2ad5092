/*
 * A closed state type whose only subtype shown is the Idle singleton.
 */
package app.norleria

sealed class StateBase {
    object Idle : StateBase()
}
