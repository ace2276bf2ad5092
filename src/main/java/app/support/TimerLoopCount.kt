/*
 * Wraps a single Int count as an immutable value.
 */
package app.support

data class TimerLoopCount(val value: Int)
