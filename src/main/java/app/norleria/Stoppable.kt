/*
 * A single-method interface for objects that can be told to stop.
 */
package app.norleria

interface Stoppable {
    fun stop()
}
