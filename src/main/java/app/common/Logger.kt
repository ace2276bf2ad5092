/*
 * Routes the SDK's log calls to one logging backend. The Logger object, also reachable as SparkLog
 * and Log, forwards each level and alias to the top-level helpers, and each Logger2 helper shown
 * ends in logAt. logAt runs the description and fields through metadataFormatters and passes them
 * on with the level. Calls without a tag go under "QuateNor", and the cause variants add the
 * throwable as a field.
 */
package app.common

import app.logging.extend
import app.logging.extendFields
import kotlin.properties.ReadOnlyProperty

/**
 * The log helpers of this package as one object, for callers that name it. Messages without a
 * tag go under the default tag.
 */
object Logger {
    /**
     * Each tagged form forwards its arguments unchanged, spreading the fields again as varargs.
     */
    fun debug(tag: String, description: String, vararg fields: Pair<String, Any?>) = app.common.debug(tag, description, *fields)
    fun debug(description: String, vararg fields: Pair<String, Any?>) = debugDefault(description, *fields)
    /**
     * d and e are short aliases of debug and error, taking the same arguments.
     */
    fun d(tag: String, description: String, vararg fields: Pair<String, Any?>) = app.common.debug(tag, description, *fields)
    fun d(description: String, vararg fields: Pair<String, Any?>) = debugDefault(description, *fields)

    fun info(tag: String, description: String, vararg fields: Pair<String, Any?>) = app.common.info(tag, description, *fields)
    fun info(description: String, vararg fields: Pair<String, Any?>) = infoDefault(description, *fields)

    /**
     * Verbose has only a tagged form.
     */
    fun verbose(tag: String, description: String, vararg fields: Pair<String, Any?>) = app.common.verbose(tag, description, *fields)

    fun warn(tag: String, description: String, vararg fields: Pair<String, Any?>) = app.common.warn(tag, description, *fields)
    fun warn(description: String, vararg fields: Pair<String, Any?>) = warnDefault(description, *fields)
    fun warnWithCause(tag: String, message: String, error: Throwable, vararg fields: Pair<String, Any?>) =
        app.common.warnWithCause(tag, message, error, *fields)

    fun error(tag: String, description: String, vararg fields: Pair<String, Any?>) = app.common.error(tag, description, *fields)
    /**
     * This overload with a cause goes to errorWithCause, so the throwable ends up as the error
     * field.
     */
    fun error(tag: String, description: String, cause: Throwable, vararg fields: Pair<String, Any?>) =
        app.common.errorWithCause(tag, description, cause, *fields)
    fun error(description: String, vararg fields: Pair<String, Any?>) = errorDefault(description, *fields)
    fun e(tag: String, description: String, vararg fields: Pair<String, Any?>) = app.common.error(tag, description, *fields)
    fun errorWithCause(tag: String, description: String, error: Throwable, vararg fields: Pair<String, Any?>) =
        app.common.errorWithCause(tag, description, error, *fields)

    /**
     * Network and other callers that pick no level log at info.
     */
    fun log(tag: String, description: String, vararg fields: Pair<String, Any?>) = app.common.info(tag, description, *fields)
}

/**
 * Other names for Logger, so callers that use either name reach the same object.
 */
typealias SparkLog = Logger

typealias Log = Logger

/**
 * Each level helper only picks the level; formatting happens in logAt.
 */
fun Logger2.debug(tag: String, description: String, vararg fields: Pair<String, Any?>) =
    logAt(Logger2.LogLevel.DEBUG, tag, description, fields)

fun Logger2.info(tag: String, description: String, vararg fields: Pair<String, Any?>) =
    logAt(Logger2.LogLevel.INFO, tag, description, fields)

/**
 * Warnings log at LogLevel.WARNING.
 */
fun Logger2.warn(tag: String, description: String, vararg fields: Pair<String, Any?>) =
    logAt(Logger2.LogLevel.WARNING, tag, description, fields)

fun Logger2.error(tag: String, description: String, vararg fields: Pair<String, Any?>) =
    logAt(Logger2.LogLevel.ERROR, tag, description, fields)

/**
 * The Default helpers log under the fixed tag "QuateNor".
 */
fun Logger2.errorDefault(description: String, vararg fields: Pair<String, Any?>) =
    logAt(Logger2.LogLevel.ERROR, "QuateNor", description, fields)

fun Logger2.verbose(tag: String, description: String, vararg fields: Pair<String, Any?>) =
    logAt(Logger2.LogLevel.VERBOSE, tag, description, fields)

fun Logger2.warnDefault(description: String, vararg fields: Pair<String, Any?>) =
    logAt(Logger2.LogLevel.WARNING, "QuateNor", description, fields)

fun Logger2.debugDefault(description: String, vararg fields: Pair<String, Any?>) =
    logAt(Logger2.LogLevel.DEBUG, "QuateNor", description, fields)

/**
 * The cause goes in as an extra field named error, placed before the caller's fields.
 */
fun Logger2.errorWithCause(tag: String, description: String, error: Throwable, vararg pairs: Pair<String, Any?>) =
    logAt(Logger2.LogLevel.ERROR, tag, description, arrayOf("error" to error, *pairs))

/**
 * The cause goes in as an extra field named error, placed before the caller's fields.
 */
fun Logger2.warnWithCause(tag: String, message: String, cause: Throwable, vararg pairs: Pair<String, Any?>) =
    logAt(Logger2.LogLevel.WARNING, tag, message, arrayOf("error" to cause, *pairs))

/**
 * Every level helper ends here. The formatted fields are wrapped in a ReadOnlyMap, or passed as
 * null when extendFields returns null. For example, errorWithCause("Net", "failed", ex, "code" to
 * 500) reaches here with the fields error=ex and then code=500.
 */
private fun Logger2.logAt(level: Logger2.LogLevel, tag: String, description: String, fields: Array<out Pair<String, Any?>>) =
    log(
        tag,
        description.extend(metadataFormatters),
        level,
        fields.extendFields(metadataFormatters)?.let { ReadOnlyMap(it) },
    )

/**
 * A tag delegate: the simple name of the class that holds the property.
 */
fun logTag(): ReadOnlyProperty<Any, String> =
    ReadOnlyProperty { thisRef, _ -> thisRef::class.java.simpleName }
