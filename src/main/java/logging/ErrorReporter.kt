/*
 * A singleton logger that formats each call as "[tag] message" and sends it to a Logback logger
 * when one is set, or to Android's Log otherwise. Every public method funnels into write with a
 * numeric level, so the many names differ only in the level and tag they pass. Debug lines are
 * dropped while debugEnabled is false.
 */
package logging

import ch.qos.logback.classic.Logger
import ch.qos.logback.classic.LoggerContext

/**
 * The app's log: each line goes to the Logback logger that LogInitializer sets, or to Android's
 * log until then. Levels given as numbers: 1 and 2 debug, 3 info, 4 warn, 5 error.
 */
object ErrorReporter {
    /**
     * Read into a local in each write, so a change affects only later lines.
     */
    @JvmField
    var logger: Logger? = null

    @JvmField
    var loggerContext: LoggerContext? = null

    /**
     * False drops debug lines.
     */
    @JvmField
    var debugEnabled: Boolean = true

    /**
     * Returns the object itself, for Java callers that need an instance reference.
     */
    @JvmStatic
    val instance: ErrorReporter
        get() = this

    @JvmStatic @JvmOverloads
    fun debug(tag: String, message: String, params: Any? = null) = write(2, tag, message, params)

    @JvmStatic @JvmOverloads
    fun d(tag: String, message: String, params: Any? = null) = write(2, tag, message, params)

    @JvmStatic @JvmOverloads
    fun info(tag: String, message: String, params: Any? = null) = write(3, tag, message, params)

    @JvmStatic
    fun notice(tag: String, message: String) = write(3, tag, message, null)

    @JvmStatic @JvmOverloads
    fun g(tag: String, message: String, params: Any? = null) = write(3, tag, message, params)

    @JvmStatic @JvmOverloads
    fun warn(tag: String, message: String, params: Any? = null) = write(4, tag, message, params)

    /**
     * A message without a tag, logged as a warning.
     */
    @JvmStatic
    fun m(message: String) = write(4, "Fenrotix", message, null)

    @JvmStatic @JvmOverloads
    fun error(tag: String, message: String, params: Any? = null) = write(5, tag, message, params)

    @JvmStatic @JvmOverloads
    fun e(tag: String, message: String, attributes: Any? = null) = write(5, tag, message, attributes)

    /**
     * Without a level the line is logged as info.
     */
    @JvmStatic @JvmOverloads
    fun log(ctx: String, message: String, params: Any? = null) = write(3, ctx, message, params)

    @JvmStatic
    fun log(ctx: String, message: String, level: Int, params: Any?) = write(level, ctx, message, params)

    @JvmStatic
    fun report(tag: String, message: String, level: Int, t: Throwable? = null) = write(level, tag, message, t)

    /**
     * Always writes at level 5 under the tag Fenrotix.
     */
    @JvmStatic
    fun report(level: Int, message: String, t: Throwable?) = write(5, "Fenrotix", message, t)

    @JvmStatic
    fun report(message: String, tag: String, t: Throwable?) = write(5, tag, message, t)

    @JvmStatic
    fun reportError(message: String, tag: String, t: Throwable?) = write(5, tag, message, t)

    @JvmStatic
    fun logError(message: String, tag: String, t: Throwable?) = write(5, tag, message, t)

    private fun write(level: Int, tag: String, message: String, params: Any?) {
        // Levels 1 and 2 count as debug; with debugEnabled false, such a call returns here before
        // any formatting.
        if (level <= 2 && !debugEnabled) return
        // A Throwable in params becomes the cause and stays out of the Logback text; any other
        // non-null params is appended after a space, e.g. tag Net, message sent, params 42 gives
        // "[Net] sent 42".
        val cause = params as? Throwable
        val line = if (params == null || cause != null) "[$tag] $message" else "[$tag] $message $params"
        val target = logger
        if (target != null) {
            // A level outside 1 to 5 matches no branch, so the line is not logged.
            when (level) {
                1, 2 -> target.debug(line, cause)
                3 -> target.info(line, cause)
                4 -> target.warn(line, cause)
                5 -> target.error(line, cause)
            }
        } else {
            when (level) {
                // Android's log takes the tag separately, so the text omits the bracketed tag;
                // here a Throwable params is appended as text as well as passed as the cause.
                1, 2 -> android.util.Log.d(tag, message + (params?.let { " $it" } ?: ""), cause)
                3 -> android.util.Log.i(tag, message + (params?.let { " $it" } ?: ""), cause)
                4 -> android.util.Log.w(tag, message + (params?.let { " $it" } ?: ""), cause)
                5 -> android.util.Log.e(tag, message + (params?.let { " $it" } ?: ""), cause)
            }
        }
    }
}
