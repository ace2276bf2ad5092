/*
 * Closed set of platforms; toString gives the lowercase name sent as each payload's Platform
 * value.
 */
package analytics2

sealed class Platform {

    object Android: Platform()

    object Ios: Platform()

    override fun toString(): String {
        val name = when (this) {
            is Android -> "android"
            is Ios -> "ios"
        }
        return name
    }

}
