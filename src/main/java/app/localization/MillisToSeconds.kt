package app.localization

/**
 * Milliseconds as seconds with their fraction: 90_500 gives 90.5.
 */
fun Long.millisToSecondsDouble(): Double = this / 1000.0
