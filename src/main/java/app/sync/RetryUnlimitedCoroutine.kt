/*
 * A suspend callback that takes a Throwable and an Int and does nothing with either.
 */
package app.sync

class RetryUnlimitedCoroutine : suspend (Throwable, Int) -> Unit {

    // Intentionally empty.
    override suspend fun invoke(p1: Throwable, p2: Int) {
    }
}
