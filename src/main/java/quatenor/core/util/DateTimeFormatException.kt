package quatenor.core.util

/**
 * Thrown when a date-time string from the backend does not parse.
 */
class DateTimeFormatException : Exception()
