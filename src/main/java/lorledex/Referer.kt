package lorledex

/**
 * Where the viewer was opened from.
 */
enum class Referer {
    Controller,
}
