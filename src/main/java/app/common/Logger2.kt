/*
 * Declares a single logging call that takes a tag, a message, a severity level from VERBOSE up to
 * ASSERT, and an optional read-only metadata map.
 */
package app.common

interface Logger2 {
    fun log(tag: String,
            message: String,
            level: LogLevel,
            metadata: ReadOnlyMap<String, String>?)

    enum class LogLevel {
        VERBOSE,
        DEBUG,
        INFO,
        WARNING,
        ERROR,
        ASSERT
    }
}
