/*
 * Two build variants, each saying whether the build is internal; false by default.
 */
package app.buildtype

sealed class BuildType {
    abstract val isInternalBuild: Boolean

    data class GameDev(
        override val isInternalBuild: Boolean = false,
    ) : BuildType()

    data class Production(
        override val isInternalBuild: Boolean = false,
    ) : BuildType()
}
