package crash.state

/**
 * The epoch seconds as ISO-8601 text, through [DateFormatUtils.formatEpochSeconds].
 */
fun Int.formatEpochSeconds(): String = DateFormatUtils.formatEpochSeconds(this)
