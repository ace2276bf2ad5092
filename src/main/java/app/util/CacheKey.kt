package app.util

/**
 * The key a clip thumbnail is cached under: its URL without the query, so that a new access token
 * on the same image finds the cached copy.
 */
fun cacheKeyFor(url: String): String = url.substringBefore('?')
