/*
 * Maps each LightingMode position in values() to a number: ON gives 1 and OFF gives 2. A
 * NoSuchFieldError during the lookup gives 0.
 */
package app.ui2

object ModeIndices {

    val modeIndices = IntArray(LightingMode.values().size) {
        try {
            when (LightingMode.values()[it]) {
                LightingMode.ON -> {
                    1
                }
                LightingMode.OFF -> {
                    2
                }
            }
        } catch (e: NoSuchFieldError) {
            0
        }
    }
}
