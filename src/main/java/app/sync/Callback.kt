package app.sync

/**
 * A value or action that is produced on demand, each time it is invoked.
 */
fun interface Callback<T> {
    operator fun invoke(): T
}
