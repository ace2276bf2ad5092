package urls

/**
 * The URL without its query and fragment, which can carry tokens, so it can go into logs.
 */
fun loggableUrl(url: String): String = url.substringBefore('?').substringBefore('#')
