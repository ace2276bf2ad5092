/*
 * Preset dot size and spacing pairs: SMALL 11/2, LARGE 18/4.
 */
package app.library.ui

enum class DotIndicatorSize(val size: Float, val spacing: Float) {
    SMALL(11f, 2f), LARGE(18f, 4f)
}
