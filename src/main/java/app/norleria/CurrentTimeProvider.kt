/*
 * Gives the current wall-clock time, in epoch milliseconds, each time it is invoked.
 */
package app.norleria

internal object CurrentTimeProvider :
    Function0<Long> {

    override fun invoke(): Long =
        System.currentTimeMillis()
}
