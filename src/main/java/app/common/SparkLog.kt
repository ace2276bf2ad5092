/*
 * Global logging front end: each level function runs the description and fields through
 * metadataFormatters via extend and extendFields, wraps any field result in ReadOnlyMap, and hands
 * it to the swappable logger. The Default variants add the fixed tag QuateNor, and the WithCause
 * variants put the throwable first among the fields under the key error.
 */
package app.common

import app.common.Logger2.LogLevel.ASSERT
import app.common.Logger2.LogLevel.DEBUG
import app.common.Logger2.LogLevel.ERROR
import app.common.Logger2.LogLevel.INFO
import app.common.Logger2.LogLevel.VERBOSE
import app.common.Logger2.LogLevel.WARNING
import app.logging.extend
import app.logging.extendFields

/**
 * Replaceable sink for every function here; the default ConsoleLogger prints and throws on ASSERT,
 * so a failing ensure throws unless this is swapped.
 */
var logger: Logger2 = ConsoleLogger()

/**
 * Formatters applied to every message and its fields.
 */
var metadataFormatters: List<ValueFormatter> = emptyList()

/**
 * Logs [description] at assert level when [predicate] is false.
 */
fun ensure(predicate: Boolean, tag: String, description: String, vararg fields: Pair<String, Any?>) {
  // Nothing is formatted or logged when predicate holds, so the formatters run only on failure.
  if (!predicate) {
    // A null extendFields result passes a null map, so the logger gets no fields.
    logger.log(tag, description.extend(metadataFormatters), ASSERT, fields.extendFields(metadataFormatters)?.let { ReadOnlyMap(it) })
  }
}

// Shortcuts that log under the default tag.
fun ensureDefault(description: String, vararg fields: Pair<String, Any?>) = ensure(
  predicate = false,
  "QuateNor",
  description,
  *fields
)

fun debug(tag: String, description: String, vararg fields: Pair<String, Any?>) = logger.log(
  tag,
  description.extend(metadataFormatters),
  DEBUG,
  fields.extendFields(metadataFormatters)?.let { ReadOnlyMap(it) }
)

fun debugDefault(description: String, vararg fields: Pair<String, Any?>) = debug("QuateNor", description, *fields)

/**
 * Example: errorWithCause(t, d, ex, k to v) logs the fields error to ex, then k to v.
 */
fun errorWithCause(tag: String, description: String, error: Throwable, vararg fields: Pair<String, Any?>) = error(tag, description, "error" to error, *fields)

fun error(tag: String, description: String, vararg fields: Pair<String, Any?>) = logger.log(
  tag,
  description.extend(metadataFormatters),
  ERROR,
  fields.extendFields(metadataFormatters)?.let { ReadOnlyMap(it) }
)

fun errorDefault(description: String, vararg fields: Pair<String, Any?>) = error("QuateNor", description, *fields)

fun info(tag: String, description: String, vararg fields: Pair<String, Any?>) = logger.log(
  tag,
  description.extend(metadataFormatters),
  INFO,
  fields.extendFields(metadataFormatters)?.let { ReadOnlyMap(it) }
)

fun infoDefault(description: String, vararg fields: Pair<String, Any?>) = info("QuateNor", description, *fields)

fun verbose(tag: String, description: String, vararg fields: Pair<String, Any?>) = logger.log(
  tag,
  description.extend(metadataFormatters),
  VERBOSE,
  fields.extendFields(metadataFormatters)?.let { ReadOnlyMap(it) }
)

fun verboseDefault(description: String, vararg fields: Pair<String, Any?>) = verbose("QuateNor", description, *fields)

fun warnWithCause(tag: String, description: String, error: Throwable, vararg fields: Pair<String, Any?>) = warn(tag, description, "error" to error, *fields)

fun warn(tag: String, description: String, vararg fields: Pair<String, Any?>) = logger.log(
  tag,
  description.extend(metadataFormatters),
  WARNING,
  fields.extendFields(metadataFormatters)?.let { ReadOnlyMap(it) }
)

fun warnDefault(description: String, vararg fields: Pair<String, Any?>) = warn("QuateNor", description, *fields)
