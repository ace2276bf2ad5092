package logging

import android.util.Log

/**
 * The app's error log: writes errors, with their attributes, to the platform log.
 */
object ErrorReporter {
    fun log(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }

    fun e(tag: String, message: String, attributes: Map<String, Any?> = emptyMap()) {
        Log.e(tag, if (attributes.isEmpty()) message else "$message $attributes")
    }
}
