/*
 * Names the running platform; Android is the only case and prints as "android".
 */
package app.norleria

sealed class Platform {
    object Android : Platform()

    override fun toString(): String {
        return when (this) {
            is Android -> "android"
        }
    }
}
