package testing

import android.os.Looper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Runs [block] off the main thread while idling the main looper, for code that works on Dispatchers.Main. */
fun <T> withMainLooper(block: suspend () -> T): T {
    @OptIn(DelicateCoroutinesApi::class)
    val result = GlobalScope.async(Dispatchers.IO) { block() }
    while (!result.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return runBlocking { result.await() }
}

/** Idles the main looper until [read] gives a value (10 s at most), and returns it. */
fun <T : Any> awaitOnMainLooper(read: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Idles the main looper until [done] holds or 10 s have passed; the caller asserts what it needs. */
fun idleMainLooperUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10000
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Idles the main looper until the latest of [states] meets [condition] (10 s at most), and returns it. */
fun <T> awaitLatest(states: List<T>, what: String, condition: (T) -> Boolean): T {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        states.lastOrNull()?.takeIf(condition)?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("no state with $what; last: ${states.lastOrNull()}")
}
