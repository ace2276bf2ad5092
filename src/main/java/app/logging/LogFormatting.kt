package app.logging

import app.common.ValueFormatter

/**
 * Passes the message through every formatter in turn.
 */
fun String.extend(formatters: List<ValueFormatter>): String =
    formatters.fold(this) { text, formatter -> formatter.format(text) }

/**
 * Turns the fields into text, each value through every formatter in turn; no fields give null.
 */
fun Array<out Pair<String, Any?>>.extendFields(formatters: List<ValueFormatter>): Map<String, String>? =
    if (isEmpty()) {
        null
    } else {
        associate { (key, value) ->
            key to formatters.fold(value.toString()) { text, formatter -> formatter.format(text) }
        }
    }
