package app.localization

/**
 * The localization helpers under the name the viewer's widgets call them by.
 */
object FenrotixStrings2 {
    fun millisToSecondsDouble(millis: Long): Double = millis.millisToSecondsDouble()
}
